/*
 * Builds one app map from the command's options and saves it into the config's apps vector. It
 * reads the whole config, finds any app of the same name through app$cmd_config.indexOf, and then
 * refuses, replaces that entry or appends, before writing the whole config back. A refusal returns
 * 1 and success returns null.
 */
package totp;

import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;

import java.util.ArrayList;

/**
 * add: stores an app under a new name, or with update in place of the app of that name.
 */
public final class app$cmd_add extends RestFn {
    /**
     * These keywords name keys of both the parsed options and the stored app map, and the other
     * commands reuse the name, user and issuer keys.
     */
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword userKeyword = RT.keyword(null, "user");
    public static final Keyword issuerKeyword = RT.keyword(null, "issuer");
    public static final Keyword updateKeyword = RT.keyword(null, "update");
    // The keys of a stored app, in this order; user and issuer only when they are given.
    static final Keyword[] appKeys = {nameKeyword, app$cmd_generate.secretKeyword, userKeyword, issuerKeyword, app$cmd_generate.algorithmKeyword, app$cmd_generate.digitsKeyword, app$cmd_generate.periodKeyword};

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        ILookup options = app$cmd_generate.options(args);
        Object name = options.valAt(nameKeyword);
        IPersistentMap config = app$cmd_config.read();
        IPersistentVector apps = (IPersistentVector) config.valAt(app$cmd_config.appsKeyword);
        int at = app$cmd_config.indexOf(apps, name);
        // Without update, a taken name is an error and the file is left untouched. With update,
        // the app keeps its index, so its place in the listed order does not change.
        if (at >= 0 && !RT.booleanCast(options.valAt(updateKeyword))) {
            System.err.println("App " + name + " already exists; use --update to replace it");
            return 1;
        }
        // Keys and values alternate in this list, as RT.map expects. An option that is null is
        // left out, so add without -u stores no :user key at all.
        ArrayList<Object> app = new ArrayList<>();
        for (Keyword key : appKeys) {
            if (options.valAt(key) != null) {
                app.add(key);
                app.add(options.valAt(key));
            }
        }
        IPersistentMap stored = RT.map(app.toArray());
        // assocN overwrites the entry at its index, while cons appends, so a new app always lands
        // last in the file.
        app$cmd_config.write(config.assoc(app$cmd_config.appsKeyword, at >= 0 ? apps.assocN(at, stored) : apps.cons(stored)));
        System.out.println((at >= 0 ? "Updated app " : "Added app ") + name);
        return null;
    }
}
