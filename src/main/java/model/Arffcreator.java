package model;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import weka.core.Utils;

/**
 * This class creates the ARFF data that the classifier scores: one instance per n-gram
 * (n from 1 to 3) of the words of the input symptoms, its text "<n> <words>", labelled No.
 *
 */
public class Arffcreator {

	// the ARFF text
	private String data;

	// builds the ARFF text from the words of the input symptoms
	public void setData(String sym) {
		// A blank input must give no words, since splitting an empty string gives one empty word
		// and so a "1 " instance.
		String[] words=sym.trim().isEmpty() ? new String[0] : sym.trim().split("\\s+");
		StringBuilder arff=new StringBuilder("@relation ngrams\n\n@attribute text string\n@attribute class {Yes,No}\n\n@data\n");
		for (int n=1; n<=3; n++) {
			// i+n<=words.length keeps each n-gram inside the words: two words give two 1-grams,
			// one 2-gram and no 3-gram.
			for (int i=0; i+n<=words.length; i++) {
				String ngram=n+" "+String.join(" ", Arrays.copyOfRange(words, i, i+n));
				// Quoting keeps an n-gram with spaces or special characters a single string value.
				arff.append(Utils.quote(ngram)).append(",No\n");
			}
		}
		data=arff.toString();
	}

	// the ARFF text as a stream, as ConverterUtils.DataSource reads it
	public InputStream getData() {
		return new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
	}
}
