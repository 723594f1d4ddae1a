/*
 * Prints the configured apps, either as names one per line or as a clojure.pprint table. Sorting
 * by name happens before the mode is chosen, so it applies to both outputs, and without it the
 * file's order is kept.
 */
package totp;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * list: the configured apps, a name a line or as a table, in the file's order or by name.
 */
public final class app$cmd_list extends RestFn {
    public static final Keyword sortedKeyword = RT.keyword(null, "sorted");
    public static final Keyword modeKeyword = RT.keyword(null, "mode");
    public static final Var sortByVar = RT.var("clojure.core", "sort-by");
    public static final Var printTableVar = RT.var("clojure.pprint", "print-table");
    // The table's columns: everything but the secret.
    public static final AFn tableColumns = (AFn) RT.vector(app$cmd_add.nameKeyword, app$cmd_add.userKeyword, app$cmd_add.issuerKeyword, app$cmd_generate.algorithmKeyword, app$cmd_generate.digitsKeyword, app$cmd_generate.periodKeyword);

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        ILookup options = app$cmd_generate.options(args);
        Object apps = app$cmd_config.read().valAt(app$cmd_config.appsKeyword);
        if (RT.booleanCast(options.valAt(sortedKeyword))) {
            // sort-by orders the apps by their :name values with Clojure's compare.
            apps = ((IFn) sortByVar.getRawRoot()).invoke(app$cmd_add.nameKeyword, apps);
        }
        // Any mode other than "table", no mode included, falls through to plain names.
        if ("table".equals(options.valAt(modeKeyword))) {
            return ((IFn) printTableVar.getRawRoot()).invoke(tableColumns, apps);
        }
        // RT.seq of an empty vector is null, so a config with no apps prints nothing.
        for (ISeq seq = RT.seq(apps); seq != null; seq = seq.next()) {
            System.out.println(((ILookup) seq.first()).valAt(app$cmd_add.nameKeyword));
        }
        return null;
    }
}
