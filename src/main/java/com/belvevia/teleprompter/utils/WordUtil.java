/*
 * Extracts plain text using a reader per format: readDoc uses the HWPF WordExtractor for binary
 * .doc, readDocx uses XWPF for .docx, and readTxt decodes raw bytes. The caller picks the method;
 * none of them looks at the extension. Any exception, including a file of the wrong format, is
 * logged and turned into "".
 */
package com.belvevia.teleprompter.utils;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

// The text of .doc, .docx and .txt files; "" on failure.
public class WordUtil {
    public static String readDoc(String path) {
        // Both the extractor and the stream are closed by try-with-resources, in reverse order of
        // opening.
        try (FileInputStream in = new FileInputStream(path); WordExtractor ex = new WordExtractor(in)) {
            return ex.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readDocx(String path) {
        try (FileInputStream in = new FileInputStream(path);
             XWPFWordExtractor ex = new XWPFWordExtractor(new XWPFDocument(in))) {
            return ex.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readTxt(String path) {
        try {
            // The whole file is read into memory; bytes that are not valid UTF-8 become
            // replacement characters.
            return new String(VTBStringUtils.readFileByBytes(new File(path)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
