// Stand-in for OkHttp's MediaType in its obfuscated name: the charset of a Content-Type value.
package g;

public final class s {
    /** The charset parameter, or null when the value has none. */
    public final String c;

    public s(String contentType) {
        String charset = null;
        for (String parameter : contentType.split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                charset = pair[1].trim().replace("\"", "");
            }
        }
        c = charset;
    }
}
