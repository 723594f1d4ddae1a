/*
 * Removes one app from the config by name. It reads the file, locates the app with indexOf, asks
 * for confirmation on standard input unless force is set, and writes the config back without it.
 * An unknown name is reported on standard error and returns 1 before any prompt.
 */
package totp;

import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Scanner;

/**
 * delete: removes an app by name, after asking unless force is given.
 */
public final class app$cmd_delete extends RestFn {
    public static final Keyword forceKeyword = RT.keyword(null, "force");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        ILookup options = app$cmd_generate.options(args);
        Object name = options.valAt(app$cmd_add.nameKeyword);
        IPersistentMap config = app$cmd_config.read();
        IPersistentVector apps = (IPersistentVector) config.valAt(app$cmd_config.appsKeyword);
        int at = app$cmd_config.indexOf(apps, name);
        if (at < 0) {
            System.err.println("No app named " + name);
            return 1;
        }
        if (!RT.booleanCast(options.valAt(forceKeyword))) {
            System.out.print("Delete " + name + "? [y/N] ");
            // The prompt has no newline, so it is flushed to make sure it shows before the read
            // blocks.
            System.out.flush();
            Scanner input = new Scanner(System.in);
            // Only y or yes deletes; anything else, the end of input too, keeps the app.
            if (!(input.hasNextLine() && input.nextLine().trim().toLowerCase().matches("y|yes"))) {
                System.out.println("Kept app " + name);
                return null;
            }
        }
        // The persistent vector is copied into a mutable list so the entry can be dropped by
        // position. remove(int) removes index at, not an equal element.
        ArrayList<Object> kept = new ArrayList<>((Collection<?>) apps);
        kept.remove(at);
        app$cmd_config.write(config.assoc(app$cmd_config.appsKeyword, PersistentVector.create(kept)));
        System.out.println("Deleted app " + name);
        return null;
    }
}
