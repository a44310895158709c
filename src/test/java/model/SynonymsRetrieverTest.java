package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class SynonymsRetrieverTest {

	@Test
	public void fetchesSynonymsThenServesThemFromTheCache() throws Exception {
		TestData.useThesaurus();
		new File("cache/fever").delete();
		SynonymsRetriever fetched=new SynonymsRetriever("fever");
		assertEquals("fever", fetched.getSynomap().get("pyrexia"));
		// nothing listens on this port, so only the cache can answer
		System.setProperty("http.proxyPort", "1");
		try {
			assertEquals(fetched.getSynomap(), new SynonymsRetriever("fever").getSynomap());
		} finally {
			TestData.useThesaurus();
		}
	}

	@Test
	public void keepsASymptomTooLongForTheThesaurus() throws Exception {
		// The symptom is 202 words long. It is kept as it is in the back map, and no synonyms are
		// fetched for it.
		String symptom="pain"+" pain".repeat(201);
		SynonymsRetriever retriever=new SynonymsRetriever(symptom);
		assertEquals(symptom, retriever.getBacksynomap().get(symptom));
		assertTrue(retriever.getSynomap().isEmpty());
	}
}
