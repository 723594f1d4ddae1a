package totp;

import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import com.google.protobuf.CodedInputStream;
import org.apache.commons.codec.binary.Base32;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * import: reads the apps of an otpauth:// or otpauth-migration:// URL and stores each through
 * cmd-add.
 */
public final class app$cmd_import extends RestFn {
    public static final Keyword urlKeyword = RT.keyword(null, "url");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        ILookup options = app$cmd_generate.options(args);
        String url = (String) options.valAt(urlKeyword);
        ArrayList<IPersistentMap> apps = new ArrayList<>();
        // The prefix check is case-sensitive, so a scheme written in capitals is rejected below.
        if (url.startsWith("otpauth://totp/")) {
            URI uri = URI.create(url);
            Map<String, String> query = query(uri);
            // The label is issuer:user or user alone.
            String label = uri.getPath().substring(1);
            // URI.getPath is already percent-decoded, so user1%40server arrives as user1@server.
            // Without a colon, indexOf gives -1, substring(0) keeps the whole label as the user,
            // and the issuer can come only from the query.
            int colon = label.indexOf(':');
            // An issuer in the query wins over the one in the label. Missing algorithm, digits and
            // period default to sha1, 6 and 30. Digits and period are stored as Long, and the
            // algorithm is lowercased, so SHA256 is stored as sha256.
            apps.add(RT.map(app$cmd_generate.secretKeyword, query.get("secret"), app$cmd_add.userKeyword, label.substring(colon + 1), app$cmd_add.issuerKeyword, query.getOrDefault("issuer", colon < 0 ? null : label.substring(0, colon)), app$cmd_generate.algorithmKeyword, query.getOrDefault("algorithm", "sha1").toLowerCase(), app$cmd_generate.digitsKeyword, Long.valueOf(query.getOrDefault("digits", "6")), app$cmd_generate.periodKeyword, Long.valueOf(query.getOrDefault("period", "30"))));
        } else if (url.startsWith("otpauth-migration://offline?")) {
            // A MigrationPayload: field 1 repeats one OtpParameters entry an app.
            try {
                // getQuery decodes percent escapes, so a URL-encoded Base64 value such as %2B
                // comes back as + before Base64 decoding.
                CodedInputStream payload = CodedInputStream.newInstance(Base64.getDecoder().decode(query(URI.create(url)).get("data")));
                // readTag returns 0 at the end of the input, which ends the loop.
                for (int tag; (tag = payload.readTag()) != 0; ) {
                    // Shifting out the three wire-type bits leaves the field number. For example,
                    // tag 10 is field 1 with the length-delimited type.
                    if (tag >>> 3 == 1) {
                        // Each entry is parsed from its own nested stream, so parameters stops at
                        // the entry's end and not at the payload's end.
                        apps.add(parameters(payload.readBytes().newCodedInput()));
                    } else {
                        payload.skipField(tag);
                    }
                }
            } catch (IOException thrown) {
                throw Util.sneakyThrow(thrown);
            }
        } else {
            System.err.println("Not an otpauth:// or otpauth-migration:// URL: " + url);
            return 1;
        }
        Object name = options.valAt(app$cmd_add.nameKeyword);
        for (int i = 0; i < apps.size(); i++) {
            // With one app, the given name is used as it is. With several, a 1-based suffix is
            // added, so name m with two entries stores m-1 and m-2.
            Object added = ((IFn) app__init.cmdAddVar.getRawRoot()).invoke(apps.get(i).assoc(app$cmd_add.nameKeyword, apps.size() == 1 ? name : name + "-" + (i + 1)).assoc(app$cmd_add.updateKeyword, options.valAt(app$cmd_add.updateKeyword)));
            if (added != null) {
                return added;
            }
        }
        return null;
    }

    // The URL's query parameters, decoded.
    static Map<String, String> query(URI uri) {
        Map<String, String> parameters = new HashMap<>();
        // Each parameter is split at its first = only, so a value may itself contain =. When a key
        // repeats, the last value wins.
        for (String parameter : uri.getQuery().split("&")) {
            String[] pair = parameter.split("=", 2);
            parameters.put(pair[0], pair[1]);
        }
        return parameters;
    }

    // One OtpParameters entry: 1 secret, 2 name (the user), 3 issuer, 4 algorithm, 5 digits.
    static IPersistentMap parameters(CodedInputStream entry) throws IOException {
        // These are the defaults before any field is read. No field sets the period, so migrated
        // apps always get 30.
        IPersistentMap app = RT.map(app$cmd_generate.algorithmKeyword, "sha1", app$cmd_generate.digitsKeyword, 6L, app$cmd_generate.periodKeyword, 30L);
        for (int tag; (tag = entry.readTag()) != 0; ) {
            switch (tag >>> 3) {
                // The raw secret bytes are re-encoded as Base32 text, the form that code()
                // decodes.
                case 1 -> app = app.assoc(app$cmd_generate.secretKeyword, new Base32().encodeAsString(entry.readByteArray()));
                case 2 -> app = app.assoc(app$cmd_add.userKeyword, entry.readString());
                case 3 -> app = app.assoc(app$cmd_add.issuerKeyword, entry.readString());
                // Enum 2 maps to sha256 and 3 to sha512. Every other value, 1 included, falls back
                // to sha1.
                case 4 -> app = app.assoc(app$cmd_generate.algorithmKeyword, switch (entry.readEnum()) {
                    case 2 -> "sha256";
                    case 3 -> "sha512";
                    default -> "sha1";
                });
                // Enum 2 means eight digits, and any other value gives six.
                case 5 -> app = app.assoc(app$cmd_generate.digitsKeyword, entry.readEnum() == 2 ? 8L : 6L);
                default -> entry.skipField(tag);
            }
        }
        return app;
    }
}
