/*
 * Despite its name, zipFile unpacks an archive into a folder, after first checking that no entry
 * would land outside that folder. Errors are printed, not thrown to the caller.
 */
package com.syneno.slideshow.utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class ZipFileUtils {

	public static void zipFile(String lnkFileRead, String lnkFileExtract) {
		try {
			ZipFile zipFile = new ZipFile(lnkFileRead);
			String basePath = new File(lnkFileExtract).getCanonicalPath();
			List headers = zipFile.getFileHeaders();
			if (headers != null) {
				for (Object header : headers) {
					String entryName = ((FileHeader) header).getFileName();
					// Canonical paths resolve ".." segments, so an entry such as "../x" resolves
					// outside basePath. It then throws, which stops the whole extraction before
					// any file is written.
					String entryPath = new File(lnkFileExtract, entryName).getCanonicalPath();
					if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
						throw new ZipException("Entry is outside of the target folder: " + entryName);
					}
				}
			}
			zipFile.extractAll(lnkFileExtract);
		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
