/*
 * Stand-in for the course's com.oocourse input library, which no registry serves: only the
 * members this project calls.
 */
package com.oocourse.elevator1;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads one request a line, "ID-FROM-x-TO-y", as the lines come.
 */
public class ElevatorInput implements Closeable {
    private static final Pattern REQUEST =
            Pattern.compile("(-?\\d{1,9})-FROM-(-?\\d{1,9})-TO-(-?\\d{1,9})");
    private final BufferedReader reader;

    public ElevatorInput(InputStream inputStream) {
        this.reader = new BufferedReader(new InputStreamReader(inputStream));
    }

    /**
     * Waits for the next line that parses, reporting and skipping the others; null at end of
     * input.
     */
    public PersonRequest nextPersonRequest() {
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                Matcher matcher = REQUEST.matcher(line.trim());
                if (matcher.matches()) {
                    return new PersonRequest(Integer.parseInt(matcher.group(2)),
                            Integer.parseInt(matcher.group(3)), Integer.parseInt(matcher.group(1)));
                }
                System.err.println("Invalid request: " + line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
