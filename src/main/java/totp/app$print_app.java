package totp;

import clojure.lang.AFunction;
import clojure.lang.ILookup;

/**
 * Prints NAME: CODE for one configured app, with the app's own algorithm, digits and period.
 */
public final class app$print_app extends AFunction {
    public Object invoke(Object app) {
        ILookup settings = (ILookup) app;
        System.out.println(settings.valAt(app$cmd_add.nameKeyword) + ": " + app$cmd_generate.code(settings));
        return null;
    }
}
