package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class PermutationTest {

	@Test
	public void combinesTheSynonymsOfEachWord() throws Exception {
		TestData.useThesaurus();
		// The key's leading 2 is dropped, which leaves the name stiff neck.
		List<String> variants=new Permutation("2 stiff neck").getSynonymslist();
		assertEquals("stiff neck", variants.get(0));
		assertTrue(variants.containsAll(Arrays.asList("rigid neck", "stiff cervix", "rigid cervix")));
		assertEquals(variants.size(), new HashSet<String>(variants).size());
	}
}
