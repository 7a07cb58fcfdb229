package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a main class in a child JVM, as a user would from the shell.
 */
public class ChildJvm {

    /**
     * Feeds the input chunks half a second apart, then closes standard input; returns the printed
     * lines once the program has ended with exit 0.
     */
    public static List<String> run(String mainClass, String... inputChunks) throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        File output = File.createTempFile("elevator", ".out");
        output.deleteOnExit();
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                mainClass).redirectOutput(output).redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        // Closing standard input gives the child end of input; without it the child would wait
        // until the 60 s limit.
        try (OutputStream input = process.getOutputStream()) {
            for (int i = 0; i < inputChunks.length; i++) {
                if (i > 0) {
                    // The pause lets later chunks come while the elevator is already moving.
                    Thread.sleep(500);
                }
                input.write(inputChunks[i].getBytes("UTF-8"));
                input.flush();
            }
        }
        boolean ended = process.waitFor(60, TimeUnit.SECONDS);
        // This kills a child that outlived the wait so it cannot hang the build; it has no effect
        // on one that has ended.
        process.destroyForcibly();
        assertTrue(mainClass + " did not end", ended);
        assertEquals(0, process.exitValue());
        return Files.readAllLines(output.toPath());
    }

    /**
     * Drops the "[   0.4020]" time in front of each line.
     */
    public static List<String> actions(List<String> lines) {
        List<String> actions = new ArrayList<>();
        for (String line : lines) {
            // With no ']', indexOf gives -1, so the whole line is kept.
            actions.add(line.substring(line.indexOf(']') + 1));
        }
        return actions;
    }

    /**
     * The time in seconds of the first line with this action.
     */
    public static double time(List<String> lines, String action) {
        int index = actions(lines).indexOf(action);
        assertTrue(action + " missing", index >= 0);
        // The text between '[' and ']', e.g. "   0.4020", gives 0.402; parseDouble trims the
        // spaces.
        return Double.parseDouble(lines.get(index).substring(1, lines.get(index).indexOf(']')));
    }

    public static void assertInOrder(List<String> actions, String... expected) {
        int from = 0;
        for (String action : expected) {
            int index = actions.subList(from, actions.size()).indexOf(action);
            assertTrue(action + " not in order in " + actions, index >= 0);
            // The search resumes after the last match, so a repeated action must appear again
            // later.
            from += index + 1;
        }
    }
}
