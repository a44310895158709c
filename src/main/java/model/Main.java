package model;

import java.util.List;
import java.util.Map;

/**
 * Starts the search for traits from the command line; the arguments are the user's symptoms.
 *
 */
public class Main {

	public static void main(String[] args) throws Exception {
		Findtrait findtrait=new Findtrait();
		findtrait.setDiseases(String.join(" ", args));
		for (Map.Entry<List<String>, String> trait: findtrait.getFinalres().entrySet()) {
			// Each key is a trait's number and title, and the value is the symptom variant that
			// matched it.
			System.out.println(trait.getKey().get(0)+"\t"+trait.getKey().get(1)+"\t"+trait.getValue());
		}
		System.out.println("traits found: "+findtrait.getProgress());
		System.out.println("traits filtered out: "+findtrait.getFilterout());
	}
}
