/*
 * Prints the codes of the configured apps named as positional arguments. Every name is resolved
 * before anything is printed, so one unknown name gives exit value 1 and no codes on standard
 * output. Without continuous, each app prints once with its own settings. With it, a single app
 * goes to the bar-drawing loop, and several go to a loop that reprints them all.
 */
package totp;

import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;

import java.util.ArrayList;
import java.util.Collection;

/**
 * get: the codes of the configured apps named on the command line, once or continuously.
 */
public final class app$cmd_get_multi extends RestFn {
    /**
     * This is the key under which cli-matic hands over the positional arguments.
     */
    public static final Keyword argumentsKeyword = RT.keyword(null, "_arguments");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        ILookup options = app$cmd_generate.options(args);
        IPersistentVector apps = (IPersistentVector) app$cmd_config.read().valAt(app$cmd_config.appsKeyword);
        ArrayList<ILookup> chosen = new ArrayList<>();
        // Names are taken as given, so an app named twice is printed twice.
        for (Object name : (Collection<?>) options.valAt(argumentsKeyword)) {
            int at = app$cmd_config.indexOf(apps, name);
            if (at < 0) {
                System.err.println("No app named " + name);
                return 1;
            }
            chosen.add((ILookup) apps.nth(at));
        }
        if (!RT.booleanCast(options.valAt(app$cmd_generate.continuousKeyword))) {
            for (ILookup app : chosen) {
                ((IFn) app__init.printAppVar.getRawRoot()).invoke(app);
            }
            return null;
        }
        // Only this single-app path passes the bar and bar-style options on. The several-app loop
        // just sleeps between rounds.
        if (chosen.size() == 1) {
            ILookup app = chosen.get(0);
            return ((IFn) app__init.printConfinuousVar.getRawRoot()).invoke(app.valAt(app$cmd_generate.secretKeyword), app.valAt(app$cmd_generate.algorithmKeyword), app.valAt(app$cmd_generate.digitsKeyword), app.valAt(app$cmd_generate.periodKeyword), options.valAt(app$cmd_generate.barKeyword), options.valAt(app$cmd_generate.barStyleKeyword));
        }
        // Several apps share one wait, the shortest of their periods.
        long period = chosen.stream().mapToLong(app -> RT.longCast(app.valAt(app$cmd_generate.periodKeyword))).min().getAsLong();
        // For example, periods of 30 and 60 give 30, so every app, the 60-second one too, is
        // reprinted at each 30-second boundary.
        return ((IFn) app__init.printAppContinuousVar.getRawRoot()).invoke(period, PersistentVector.create(chosen));
    }
}
