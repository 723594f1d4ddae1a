package totp;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;

/**
 * Prints every app, then waits for the end of the period, forever.
 */
public final class app$print_app_continuous extends AFunction {
    public Object invoke(Object period, Object apps) {
        while (true) {
            for (ISeq seq = RT.seq(apps); seq != null; seq = seq.next()) {
                ((IFn) app__init.printAppVar.getRawRoot()).invoke(seq.first());
            }
            app$print_timer.sleepToPeriodEnd(period);
        }
    }
}
