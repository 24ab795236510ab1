package stubs.server;

/** Stand-in paths of LaundryServer: the diagnosis upload server: AudibleDiagSendSvc (part eu-main). */
final class DiagnosisPaths implements LaundryServer.Paths {
	@Override
	public void register(LaundryServer server) {
	}
}
