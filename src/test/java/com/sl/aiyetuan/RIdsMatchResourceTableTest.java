/*
 * Parses the R.java that aapt writes under the aapt.r.dir system property and compares each
 * constant with the same field of the compiled R, by reflection. Each non-styleable id must also
 * resolve back to its own type and name through Resources.getResourceName. Mismatches and fields
 * found only in aapt's file go into one list, so a single run reports them all.
 */
package com.sl.aiyetuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hand-written R is the app's R: every resource that res/ defines (and so aapt's own -J R.java,
 * generated but not compiled, holds) must have the same value in it, and name that resource at run time.
 */
@RunWith(RobolectricTestRunner.class)
public class RIdsMatchResourceTableTest {

    @Test
    public void handWrittenRMatchesEveryResourceAaptBuilt() throws Exception {
        // Block comments are stripped first so that declarations inside them are not parsed.
        String src = new String(Files.readAllBytes(Paths.get(System.getProperty("aapt.r.dir"), "com/sl/aiyetuan/R.java")),
                StandardCharsets.UTF_8).replaceAll("(?s)/\\*.*?\\*/", "");
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> diffs = new ArrayList<>();
        int checked = 0;
        // A class body ends at a newline followed by four spaces and a brace, the indent of the
        // nested classes in that file; the lazy match stops at the first such line.
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(src);
        while (cls.find()) {
            Class<?> type = Class.forName("com.sl.aiyetuan.R$" + cls.group(1));
            Matcher m = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=\\s*([^;]+);", Pattern.DOTALL).matcher(cls.group(2));
            while (m.find()) {
                String key = "R." + cls.group(1) + "." + m.group(2);
                Field f;
                try {
                    f = type.getDeclaredField(m.group(2));
                } catch (NoSuchFieldException e) {
                    diffs.add(key + ": only in aapt's R");
                    continue;
                }
                String aapt = m.group(3).replaceAll("\\s", "");
                String mine;
                // Arrays are rendered as a brace list of eight-digit hex values. Stripping
                // whitespace from aapt's text and comparing without case lets line breaks and hex
                // case differ.
                if (m.group(1) != null) {
                    List<String> hex = new ArrayList<>();
                    for (int i : (int[]) f.get(null)) hex.add(String.format("0x%08x", i));
                    mine = "{" + String.join(",", hex) + "}";
                } else {
                    // Styleable int constants are index positions written in decimal, not resource
                    // ids, so they are compared as decimals and never looked up by name.
                    mine = cls.group(1).equals("styleable") ? String.valueOf(f.getInt(null)) : String.format("0x%08x", f.getInt(null));
                    if (!cls.group(1).equals("styleable")) {
                        assertEquals(key, "com.sl.aiyetuan:" + cls.group(1) + "/" + m.group(2), res.getResourceName(f.getInt(null)));
                    }
                }
                if (!mine.equalsIgnoreCase(aapt)) diffs.add(key + ": aapt=" + aapt + " R.java=" + mine);
                checked++;
            }
        }
        // Fails if the patterns matched almost nothing, since an empty diff list would otherwise
        // pass.
        assertTrue("parsed nothing from aapt's R.java", checked > 5);
        assertTrue(String.join("\n", diffs), diffs.isEmpty());
    }
}
