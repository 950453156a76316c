// Stand-in for the connector SDK's redirect receiver, which the SDK's caller hands in as the
// "redirectReceiver" dependency.
package sdk.connect.core.vm.commands.auth;

public interface RedirectReceiver {
    // Shows url to the user and returns the URL that the service redirected back to, or null
    // when the user cancelled; stateJson is the script's state to resume it with.
    String awaitRedirect(String url, String stateJson);
}
