package stubs.server;

/** Stand-in paths of LaundryServer: the NFC content server: ContentsVerSvc, ContentsListReqSvc and the course tar files (part nfc). */
final class NfcContentPaths implements LaundryServer.Paths {
	@Override
	public void register(LaundryServer server) {
	}
}
