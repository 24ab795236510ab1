package stubs.server;

/** Stand-in paths of LaundryServer: the Wi-Fi feature paths: rules, course download, work list, histories (part wifi-features). */
final class FeaturePaths implements LaundryServer.Paths {
	@Override
	public void register(LaundryServer server) {
	}
}
