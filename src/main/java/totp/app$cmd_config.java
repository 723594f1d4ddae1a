package totp;

import clojure.lang.EdnReader;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * config: info prints where the config file is, show prints the config, init empties it. It also
 * holds the file itself, which the other commands read and write through it.
 */
public final class app$cmd_config extends RestFn {
    public static final Keyword commandKeyword = RT.keyword(null, "command");
    public static final Keyword appsKeyword = RT.keyword(null, "apps");
    public static final Var pprintVar = RT.var("clojure.pprint", "pprint");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        switch ((String) app$cmd_generate.options(args).valAt(commandKeyword)) {
            case "info" -> System.out.println(file());
            case "show" -> ((IFn) pprintVar.getRawRoot()).invoke(read());
            case "init" -> {
                write(RT.map(appsKeyword, PersistentVector.EMPTY));
                System.out.println("Config initialised at " + file());
            }
        }
        return null;
    }

    /**
     * The config file: .config/totp/config.edn in the user's home.
     */
    public static Path file() {
        return Path.of(System.getProperty("user.home"), ".config", "totp", "config.edn");
    }

    /**
     * The config, {:apps [...]} with the apps in the order added. A missing file has no apps.
     */
    public static IPersistentMap read() {
        try {
            if (!Files.exists(file())) {
                return RT.map(appsKeyword, PersistentVector.EMPTY);
            }
            return (IPersistentMap) EdnReader.readString(Files.readString(file()), PersistentHashMap.EMPTY);
        } catch (IOException thrown) {
            throw Util.sneakyThrow(thrown);
        }
    }

    /**
     * Writes config over the file, creating its folders first.
     */
    public static void write(IPersistentMap config) {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), RT.printString(config) + "\n");
        } catch (IOException thrown) {
            throw Util.sneakyThrow(thrown);
        }
    }

    /**
     * Where the app of that name stands in apps, or -1.
     */
    public static int indexOf(IPersistentVector apps, Object name) {
        for (int i = 0; i < apps.count(); i++) {
            if (Util.equals(name, ((ILookup) apps.nth(i)).valAt(app$cmd_add.nameKeyword))) {
                return i;
            }
        }
        return -1;
    }
}
