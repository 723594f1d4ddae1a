/*
 * Integration tests that start the app's main class in a fresh JVM for each command. user.home
 * points at a JUnit temporary folder, so each test has its own config file. The helpers feed
 * standard input, collect the output and exit value, or take only the first line of a continuous
 * run that never ends. Codes are checked against the same TOTP library, accepting either the
 * current or the previous period.
 */
package totp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.crypto.spec.SecretKeySpec;
import org.apache.commons.codec.binary.Base32;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs totp as its users do, in a child JVM whose home is a temporary folder.
 */
class AppTest {
    /**
     * These are the Base32 secrets the tests store and compare codes against.
     */
    static final String SECRET = "JBFHX9CSUMMI2IFV";
    static final String OTHER_SECRET = "MJXW42LBORXQ====";

    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so configs never leak
     * between tests.
     */
    @TempDir
    Path home;

    /**
     * Holds the exit value, standard output and standard error of one finished child run.
     */
    record Run(int code, String out, String err) {}

    Process start(String... args) throws Exception {
        // The child uses the same java binary and class path as the test JVM, so it loads the same
        // classes. Only user.home differs.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), "totp.app"));
        command.addAll(List.of(args));
        return new ProcessBuilder(command).start();
    }

    Run answer(String input, String... args) throws Exception {
        Process process = start(args);
        // Closing the child's input gives it end of input after the given text, so a prompt
        // reading past it sees no line and never blocks.
        process.getOutputStream().write(input.getBytes());
        process.getOutputStream().close();
        // readAllBytes returns only when the child closes its output, which in practice means when
        // it exits.
        String out = new String(process.getInputStream().readAllBytes());
        String err = new String(process.getErrorStream().readAllBytes());
        return new Run(process.waitFor(), out, err);
    }

    Run run(String... args) throws Exception {
        // Empty input means any confirmation prompt reads end of input, which delete treats as no.
        return answer("", args);
    }

    String firstLine(String... args) throws Exception {
        Process process = start(args);
        try {
            // A continuous run never exits, so only the first line is read and the child is then
            // killed in finally.
            return new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        } finally {
            process.destroyForcibly();
        }
    }

    // The code of this period or of the one before, as the child may have run before a boundary.
    static void assertCode(String actual, String secret, String algorithm, int digits, int period) throws Exception {
        // The algorithm is passed in capitals, such as SHA256, to build the same Hmac algorithm
        // name that the app builds by uppercasing.
        TimeBasedOneTimePasswordGenerator generator = new TimeBasedOneTimePasswordGenerator(Duration.ofSeconds(period), digits, "Hmac" + algorithm);
        SecretKeySpec key = new SecretKeySpec(new Base32().decode(secret), generator.getAlgorithm());
        Instant now = Instant.now();
        // If the child computed its code just before a period boundary and the test checks just
        // after it, the child's code matches now minus one period.
        List<String> expected = List.of(generator.generateOneTimePasswordString(key, now), generator.generateOneTimePasswordString(key, now.minusSeconds(period)));
        assertTrue(expected.contains(actual), actual + " is not one of " + expected);
    }

    @Test
    void helpListsEveryCommand() throws Exception {
        Run help = run("--help");
        assertEquals(0, help.code());
        for (String command : List.of("generate", "get", "config", "list", "add", "import", "delete")) {
            // The two leading spaces and the trailing space tie the match to a command row of the
            // help text, not to a word elsewhere.
            assertTrue(help.out().contains("  " + command + " "), command);
        }
    }

    @Test
    void generatePrintsTheCodeOfTheChosenAlgorithmDigitsAndPeriod() throws Exception {
        // The short options -a, -d and -p set algorithm, digits and period.
        Run generate = run("generate", "-a", "sha256", "-d", "8", "-p", "60", SECRET);
        assertEquals(0, generate.code());
        assertCode(generate.out().strip(), SECRET, "SHA256", 8, 60);
    }

    @Test
    void generateContinuousStartsWithTheCurrentCode() throws Exception {
        // --no-bar keeps the run to bare code lines, and the first of them is the code of the
        // current period.
        assertCode(firstLine("generate", "-c", "--no-bar", SECRET), SECRET, "SHA1", 6, 30);
    }

    @Test
    void listShowsAddedAppsInOrderSortedAndAsATableWithoutSecrets() throws Exception {
        // app2 is added before app1, so plain list shows insertion order while --sorted reverses
        // it.
        assertEquals(0, run("add", "app2", SECRET, "-u", "user1@server", "-i", "my_provider", "-a", "sha256", "-d", "8", "-p", "60").code());
        assertEquals(0, run("add", "app1", OTHER_SECRET).code());
        assertEquals("app2\napp1\n", run("list").out());
        assertEquals("app1\napp2\n", run("list", "--sorted").out());
        String table = run("list", "-m", "table").out();
        assertTrue(table.contains("user1@server") && table.contains("my_provider") && table.contains("sha256"), table);
        // The table leaves out the :secret column, so neither secret may appear in it.
        assertFalse(table.contains(SECRET) || table.contains(OTHER_SECRET), table);
    }

    @Test
    void addOfAnExistingNameReplacesItOnlyWithUpdate() throws Exception {
        run("add", "app1", OTHER_SECRET);
        run("add", "app2", OTHER_SECRET);
        // Adding a taken name without --update must exit with 1, name the app in the error, and
        // leave the stored secret unchanged.
        Run again = run("add", "app1", SECRET);
        assertEquals(1, again.code());
        assertTrue(again.err().contains("app1"), again.err());
        assertFalse(run("config", "show").out().contains(SECRET));
        assertEquals(0, run("add", "app1", SECRET, "--update").code());
        assertTrue(run("config", "show").out().contains(SECRET));
        // Update replaces the app in place, so app1 stays ahead of app2.
        assertEquals("app1\napp2\n", run("list").out());
    }

    @Test
    void deleteAsksUnlessForcedAndRefusesUnknownNames() throws Exception {
        run("add", "app1", SECRET);
        run("add", "app2", SECRET);
        run("delete", "app2", "-f");
        assertEquals("app1\n", run("list").out());
        // An answer of n keeps the app, and the following run with empty input keeps it too.
        answer("n\n", "delete", "app1");
        run("delete", "app1");
        assertEquals("app1\n", run("list").out());
        // Only this y answer deletes, leaving an empty list.
        answer("y\n", "delete", "app1");
        assertEquals("", run("list").out());
        Run unknown = run("delete", "nope");
        assertEquals(1, unknown.code());
        assertTrue(unknown.err().contains("nope"), unknown.err());
    }

    @Test
    void configInitEmptiesTheFileItNames() throws Exception {
        run("add", "app1", SECRET);
        Run init = run("config", "init");
        // init's message must contain the same path that config info prints.
        assertTrue(init.out().contains(run("config", "info").out().strip()), init.out());
        // This is the exact printed form of an empty config after init.
        assertEquals("{:apps []}\n", run("config", "show").out());
    }

    @Test
    void getPrintsTheCodeOfEachAppWithItsOwnSettings() throws Exception {
        run("add", "app1", SECRET);
        run("add", "app2", OTHER_SECRET, "-a", "sha256", "-d", "8", "-p", "60");
        // Each line reads NAME: CODE, in the order the names were given.
        String[] lines = run("get", "app1", "app2").out().split("\n");
        assertCode(lines[0].replace("app1: ", ""), SECRET, "SHA1", 6, 30);
        assertCode(lines[1].replace("app2: ", ""), OTHER_SECRET, "SHA256", 8, 60);
    }

    @Test
    void getOfAnUnknownNameFailsBeforePrintingAnyCode() throws Exception {
        run("add", "app1", SECRET);
        Run get = run("get", "app1", "nope");
        assertEquals(1, get.code());
        // Names are resolved before any code prints, so standard output stays empty.
        assertEquals("", get.out());
        assertTrue(get.err().contains("nope"), get.err());
    }

    @Test
    void importReadsAnOtpauthUrlAndRefusesOtherUrls() throws Exception {
        // The label's %40 decodes to @, and SHA256 is stored lowercased.
        assertEquals(0, run("import", "app1", "otpauth://totp/my_provider:user1%40server?secret=" + SECRET + "&issuer=my_provider&algorithm=SHA256&digits=8&period=60").code());
        // The key order follows add's appKeys order, not the order of import's map, and pprint
        // breaks the lines.
        assertEquals("{:apps\n [{:name \"app1\",\n   :secret \"" + SECRET + "\",\n   :user \"user1@server\",\n   :issuer \"my_provider\",\n   :algorithm \"sha256\",\n   :digits 8,\n   :period 60}]}\n", run("config", "show").out());
        // A URL that is neither otpauth form is refused with exit value 1.
        assertEquals(1, run("import", "app2", "https://example.org").code());
    }

    @Test
    void importStoresEachEntryOfAMigrationPayload() throws Exception {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(payload);
        // alice uses enums 2 and 2, giving sha256 with eight digits. bob uses 1 and 1, giving sha1
        // with six.
        out.writeBytes(1, entry(SECRET, "alice", 2, 2));
        out.writeBytes(1, entry(OTHER_SECRET, "bob", 1, 1));
        out.flush();
        // The Base64 text can hold +, / and =, so it is URL-encoded here, and the app's query
        // decoding restores it.
        String data = URLEncoder.encode(Base64.getEncoder().encodeToString(payload.toByteArray()), StandardCharsets.UTF_8);
        assertEquals(0, run("import", "m", "otpauth-migration://offline?data=" + data).code());
        String[] lines = run("get", "m-1", "m-2").out().split("\n");
        // The period is 30 because migration entries carry no period field.
        assertCode(lines[0].replace("m-1: ", ""), SECRET, "SHA256", 8, 30);
        assertCode(lines[1].replace("m-2: ", ""), OTHER_SECRET, "SHA1", 6, 30);
    }

    // One OtpParameters entry: secret bytes, name, algorithm and digits.
    static ByteString entry(String secret, String name, int algorithm, int digits) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Only fields 1, 2, 4 and 5 are written, so the imported apps have no issuer.
        out.writeByteArray(1, new Base32().decode(secret));
        out.writeString(2, name);
        out.writeEnum(4, algorithm);
        out.writeEnum(5, digits);
        out.flush();
        return ByteString.copyFrom(bytes.toByteArray());
    }
}
