/*
 * Runs aapt on the manifest and resources to generate target/R.java, then checks that every field
 * of every nested class of the compiled R appears as an assignment in the generated class of the
 * same name.
 */
package com.LormeVia.DisasterComesFromHeaven;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.*;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptMakesEveryIdOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
        // A nonzero aapt exit fails the test here, before target/R.java is read.
        assertEquals(0, aapt.waitFor());
        String made = new String(Files.readAllBytes(Paths.get("target/R.java")));
        for (Class<?> type : R.class.getClasses()) {
            // Keeps the text between "class Name {" and the next "}", which is that nested class's
            // field list.
            String body = made.split("class " + type.getSimpleName() + " \\{")[1].split("}")[0];
            for (Field field : type.getDeclaredFields())
                assertTrue(field.getName(), body.contains(" " + field.getName() + "="));
        }
    }
}
