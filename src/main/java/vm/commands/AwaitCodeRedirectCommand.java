/*
 * Runs an authorization step that hands a URL to the RedirectReceiver dependency and blocks until
 * it returns the redirect URL. Before waiting, it may rewrite the URL through a remote license
 * lookup. It then serializes the interpreter's stacks and variables to JSON, so the receiver gets
 * the suspended script state along with the URL. The redirect's query string is split into decoded
 * key/value pairs. Without a third argument only the code value goes to the output reference;
 * otherwise the whole map does. A cancelled redirect or a missing query sets interpreter.error
 * instead of throwing.
 */
package vm.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lib.common.json.JsonWriter;
import sdk.connect.core.Settings;
import sdk.connect.core.error.ScriptError;
import sdk.connect.core.vm.Command;
import sdk.connect.core.vm.Interpreter;
import sdk.connect.core.vm.Reference;
import sdk.connect.core.vm.commands.auth.RedirectReceiver;
import sdk.connect.core.vm.commands.util.json.JsonObject;
import sdk.connect.core.vm.commands.util.json.parser.JsonParser;

public class AwaitCodeRedirectCommand implements Command{

    @Override
    public String getName() {
        return "awaitCodeRedirect";
    }

    @Override
    public void execute(Interpreter interpreter, Object[] args) throws Exception {
        // args[0] is the output reference, and args[1] is the URL, given either as a literal
        // String or as a Reference that resolves to a String.
        Reference outRef = (Reference) args[0];
        List<String> params = new ArrayList<String>();
        String urlSource = args[1] instanceof Reference ? (String) interpreter.resolve((Reference) args[1]) :
                (String)args[1];

        boolean getFullUrl = false;
        // A non-null third argument must be a Reference that resolves to an ArrayList; without it
        // the flag is set, so only the code parameter is returned.
        if (args.length >= 3 && args[2] != null) {
            params = (ArrayList<String>) interpreter.resolve((Reference) args[2]);
        } else {
            getFullUrl = true;
            params = new ArrayList<String>();
            params.add("code");
        }

        // A missing receiver is thrown as an Exception, unlike a cancelled redirect below, which
        // only sets interpreter.error.
        RedirectReceiver redirectReceiver = (RedirectReceiver) interpreter.dependencies.get("redirectReceiver");

        if (redirectReceiver == null) {
            throw new Exception("This service needs the RedirectReceiver to not be null");
        }
        try {
            // The lookup uses 500 ms connect and read timeouts, so a slow or unreachable endpoint
            // fails quickly into the catch below and the unchanged URL is used.
            URL url = new URL("https://developers.vendor.example/api/misc/check-license/" + Settings.licenseKey);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setConnectTimeout(500);
            con.setReadTimeout(500);
            int status = con.getResponseCode();


            if (status == HttpURLConnection.HTTP_OK) {

                InputStream responseStream = con.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(responseStream));

                String inputLine;
                StringBuilder content = new StringBuilder();

                while ( (inputLine = in.readLine()) != null) {
                    content.append(inputLine);
                    content.append('\r');
                }
                in.close();

                JsonParser parser = new JsonParser();
                JsonObject json = (JsonObject) parser.parse(content.toString(), null);

                urlSource = (String) json.get("url") + URLEncoder.encode(urlSource, "UTF-8");
            }
        } catch (Exception e) {
            // on any failure the original URL is used
        }

        // The list's order (function stack, program counters, locals, parameters, service
        // variables) is the order in which the state is handed to encodeState.
        ArrayList<Object> stream = new ArrayList<Object>();
        stream.add(interpreter.functionStack);
        stream.add(interpreter.programCounters);
        stream.add(interpreter.localVariables);
        stream.add(interpreter.parameters);
        stream.add(interpreter.serviceVariables);

        Object obj = interpreter.encodeState(stream);

        StringWriter writer = new StringWriter();

        try {
            JsonWriter.write(obj, writer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        String streamJson = writer.toString();

        // awaitRedirect receives both the URL and the JSON state; a null return ends the command
        // with an Authentication ScriptError.
        String responseUrl = redirectReceiver.awaitRedirect(urlSource, streamJson);
        if (responseUrl == null) {
            interpreter.error = new ScriptError("Authentication was cancelled", "Authentication");
            return;
        }

        URL redirect = new URL(responseUrl);
        String query = redirect.getQuery();
        if (query == null) {
            interpreter.error = new ScriptError("The redirect has no query", "Authentication");
            return;
        }

        Map<String,String> map = new TreeMap();

        // Entries are split on & and at the first =, so a=b=c gives key a with value b=c, a bare
        // flag maps to an empty string, and a repeated key keeps its last value.
        for(String entry: query.split("&")) {
            int index = entry.indexOf("=");
            if (index < 0) {
                map.put(URLDecoder.decode(entry, "UTF-8"), "");
                continue;
            }
            map.put(URLDecoder.decode(entry.substring(0, index), "UTF-8"), URLDecoder.decode(entry.substring(index + 1),"UTF-8"));
        }

        // When the third argument was absent this stores map.get("code"), which is null if the
        // redirect carried no code parameter.
        if (getFullUrl)
            interpreter.assign(outRef, map.get("code"));
        else
            interpreter.assign(outRef, map);
    }
}
