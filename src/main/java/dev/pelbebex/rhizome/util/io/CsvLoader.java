/*
 * Reads and writes comma-separated text files in UTF-8, one String array per line. Before either
 * operation, it creates a missing file and its parent directories. Reading splits each line on
 * every comma with no quoting. Writing joins each array with commas and ends it with "\n". The
 * reader and writer therefore round-trip only values that contain no commas or line breaks.
 */
package dev.pelbebex.rhizome.util.io;

import dev.pelbebex.rhizome.Rhizome;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CsvLoader {

	/**
	 * Returns null when the file was missing (even if it was just created), when the directory
	 * could not be made, or when no lines were read.
	 */
	public static List<String[]> readCsv(File file) {
		if (!file.exists()) {
			if (!file.getParentFile().exists()) {
				if (!file.getParentFile().mkdirs()) {
					Rhizome.LOGGER.info("Failed to create directory: {}", file.getParentFile().getPath());
					return null;
				}
			}
			try {
				if (file.createNewFile()) {
					Rhizome.LOGGER.info("Created new CSV file: {}", file.getPath());
				} else {
					Rhizome.LOGGER.info("Failed to create CSV file: {}", file.getPath());
				}
			} catch (IOException e) {
				Rhizome.LOGGER.info("Failed to create CSV file {}: {}", file.getPath(), e.getMessage());
			}
			// A newly created file is empty, so there is nothing to return.
			return null;
		}
		List<String[]> data = new ArrayList<>();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String line;
			while ((line = br.readLine()) != null) {
				// String.split drops trailing empty fields, so "a,b,," gives {"a", "b"}.
				String[] values = line.split(",");
				data.add(values);
			}
		} catch (IOException e) {
			// On a read error, the lines read so far are kept and returned.
			Rhizome.LOGGER.info("Failed to read CSV file {}: {}", file.getPath(), e.getMessage());
		}
		// An empty file gives null, not an empty list, so callers must check for null.
		return data.isEmpty() ? null : data;
	}

	/**
	 * Returns true only when every row was written and the stream closed without an IOException.
	 */
	public static boolean writeCsv(File file, List<String[]> data) {
		if (!file.exists()) {
			if (!file.getParentFile().exists()) {
				if (!file.getParentFile().mkdirs()) {
					Rhizome.LOGGER.info("Failed to create directory: {}", file.getParentFile().getPath());
					return false;
				}
			}
			try {
				if (file.createNewFile()) {
					Rhizome.LOGGER.info("Created new CSV file: {}", file.getPath());
				} else {
					// Writing continues here, since opening the output stream below creates the
					// file if it is still missing.
					Rhizome.LOGGER.info("Failed to create CSV file: {}", file.getPath());
				}
			} catch (IOException e) {
				Rhizome.LOGGER.info("Failed to create CSV file {}: {}", file.getPath(), e.getMessage());
				return false;
			}
		}
		// FileOutputStream without append truncates the file, so the list replaces all previous
		// contents.
		try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
			for (String[] values : data) {
				String line = String.join(",", values);
				bw.write(line + "\n");
			}
			return true;
		} catch (IOException e) {
			Rhizome.LOGGER.info("Failed to write CSV file {}: {}", file.getPath(), e.getMessage());
			return false;
		}
	}

}
