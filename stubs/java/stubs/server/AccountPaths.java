package stubs.server;

/** Stand-in paths of LaundryServer: the DM and PT account paths, the push login and push centre, the sign-up and terms pages (part wifi-account). */
final class AccountPaths implements LaundryServer.Paths {
	@Override
	public void register(LaundryServer server) {
	}
}
