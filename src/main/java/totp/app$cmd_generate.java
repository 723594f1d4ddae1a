package totp;

import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator;
import org.apache.commons.codec.binary.Base32;

import java.security.InvalidKeyException;
import java.time.Duration;
import java.time.Instant;
import javax.crypto.spec.SecretKeySpec;

/**
 * generate: prints the code of a Base32 secret now, or with continuous the code of every period.
 * It also holds the code itself and the reading of keyword arguments, which the other commands
 * share.
 */
public final class app$cmd_generate extends RestFn {
    public static final Keyword secretKeyword = RT.keyword(null, "secret");
    public static final Keyword continuousKeyword = RT.keyword(null, "continuous");
    public static final Keyword algorithmKeyword = RT.keyword(null, "algorithm");
    public static final Keyword digitsKeyword = RT.keyword(null, "digits");
    public static final Keyword periodKeyword = RT.keyword(null, "period");
    public static final Keyword barKeyword = RT.keyword(null, "bar");
    public static final Keyword barStyleKeyword = RT.keyword(null, "bar-style");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        ILookup options = options(args);
        if (RT.booleanCast(options.valAt(continuousKeyword))) {
            return ((IFn) app__init.printConfinuousVar.getRawRoot()).invoke(options.valAt(secretKeyword), options.valAt(algorithmKeyword), options.valAt(digitsKeyword), options.valAt(periodKeyword), options.valAt(barKeyword), options.valAt(barStyleKeyword));
        }
        System.out.println(code(options));
        return null;
    }

    /**
     * The code of a Base32 secret at this moment, zero-padded to digits. algorithm is sha1,
     * sha256 or sha512, period the length of one code's life in seconds.
     */
    public static String code(Object secret, Object algorithm, Object digits, Object period) {
        TimeBasedOneTimePasswordGenerator generator = new TimeBasedOneTimePasswordGenerator(Duration.ofSeconds(RT.longCast(period)), RT.intCast(digits), "Hmac" + algorithm.toString().toUpperCase());
        try {
            return generator.generateOneTimePasswordString(new SecretKeySpec(new Base32().decode((String) secret), generator.getAlgorithm()), Instant.now());
        } catch (InvalidKeyException thrown) {
            throw Util.sneakyThrow(thrown);
        }
    }

    /**
     * The code of the secret, algorithm, digits and period that settings holds: generate's
     * options or a configured app, which share these keys.
     */
    public static String code(ILookup settings) {
        return code(settings.valAt(secretKeyword), settings.valAt(algorithmKeyword), settings.valAt(digitsKeyword), settings.valAt(periodKeyword));
    }

    /**
     * The keyword arguments of a command as one map: cli-matic passes a map, a caller in code
     * may pass keys and values.
     */
    public static ILookup options(Object args) {
        ISeq seq = (ISeq) args;
        if (seq == null) {
            return PersistentArrayMap.EMPTY;
        }
        return seq.next() == null ? (ILookup) seq.first() : PersistentArrayMap.createAsIfByAssoc(RT.toArray(seq));
    }
}
