/*
 * Checks that ExceptionPrint appends a message, the exception and only the stack lines starting
 * with a given prefix to a log file, and that it can empty that file.
 */
package com.bravedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExceptionPrintTest {
	static File log(String name) throws Exception {
		// Log files sit in the 错误记录 folder under the classpath root directory.
		return new File(new File(ExceptionPrint.class.getResource("/").toURI()), "错误记录/"+name);
	}

	@Test
	void appendsMessageAndOnlyPrefixedStackLines() throws Exception {
		// Records are appended, so the file is deleted first to keep the four-line count true on
		// every run.
		log("test.txt").delete();
		ExceptionPrint.writerException("first", null, "test.txt", "com.bravedex");
		ExceptionPrint.writerException("second", new IllegalStateException("boom"), "test.txt", "com.bravedex.ExceptionPrintTest");
		List<String> lines=Files.readAllLines(log("test.txt").toPath());
		// The null exception adds one line. The second call adds message, exception text and the
		// one stack line whose prefix is this test class, so JUnit frames are left out.
		assertEquals(4, lines.size());
		assertTrue(lines.get(0).endsWith("\tfirst"));
		assertTrue(lines.get(1).endsWith("\tsecond"));
		assertTrue(lines.get(2).endsWith("\tjava.lang.IllegalStateException: boom"));
		assertTrue(lines.get(3).contains("\t\tcom.bravedex.ExceptionPrintTest.appendsMessageAndOnlyPrefixedStackLines("));
	}

	@Test
	void emptiesTheFile() throws Exception {
		ExceptionPrint.writerException("line", null, "empty.txt", "");
		ExceptionPrint.emptyException("empty.txt");
		assertEquals(0, log("empty.txt").length());
	}
}
