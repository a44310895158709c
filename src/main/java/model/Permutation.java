package model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class widens a disease synonym into its synonym variants: the name itself, every phrase made
 * by putting for each word either the word or one of the synonyms and similar words found for it,
 * and the synonyms found for the whole name.
 *
 */
public class Permutation {

	// the variants of the name, each once
	private List<String> synonymslist;

	/*
	 * The item is a key of the classifier scores, "<n> <words>"; its name is the part after the number.
	 */
	public Permutation(String item) throws IOException, ClassNotFoundException {
		// "2 stiff neck" gives "stiff neck". An item without a space throws
		// ArrayIndexOutOfBoundsException.
		String name=item.split(" ", 2)[1];
		SynonymsRetriever retriever=new SynonymsRetriever(name);
		// The insertion order keeps the name itself first, and the set drops variants that come up
		// more than once.
		Set<String> variants=new LinkedHashSet<String>();
		variants.add(name);
		// a name too long for the thesaurus has no variants
		if (retriever.getBacksynomap().isEmpty()) {
			Set<String> phrases=new LinkedHashSet<String>();
			// The single empty phrase starts the product, so each word multiplies the count. Two
			// options for each of three words give 8 phrases.
			phrases.add("");
			for (String word: retriever.getMyList()) {
				Set<String> options=options(retriever.getSynomap(), word);
				Set<String> longer=new LinkedHashSet<String>();
				for (String phrase: phrases) {
					for (String option: options) {
						// Trimming drops the space put in front of the first word.
						longer.add((phrase+" "+option).trim());
					}
				}
				phrases=longer;
			}
			variants.addAll(phrases);
			// This adds the synonyms found for the whole name, which a word-by-word product can
			// miss.
			variants.addAll(options(retriever.getSynomap(), name));
		}
		synonymslist=new ArrayList<String>(variants);
	}

	// the word and the synonyms and similar words that the map gives for it
	private static Set<String> options(Map<String, String> synomap, String word) {
		Set<String> options=new LinkedHashSet<String>();
		options.add(word);
		// The map goes from a synonym to the word it was found for, so this scans the values.
		for (Map.Entry<String, String> entry: synomap.entrySet()) {
			if (entry.getValue().equals(word)) {
				options.add(entry.getKey());
			}
		}
		return options;
	}

	public List<String> getSynonymslist() {
		return synonymslist;
	}
}
