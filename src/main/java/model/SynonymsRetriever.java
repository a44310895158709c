package model;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * This class retrieves synonyms for a symptom. 
 * 
 */
public class SynonymsRetriever {
	//	 unparsed singular symptom
	private String symptom;
	
	//words of the symptom, split on spaces
	private List<String> symptomList;
		
	//map containing a synonym or similar word as the key and the word it was found for as the value
	private HashMap<String, String> synomap=new HashMap<String, String>();
		
	//symptoms too long to look up, mapped to themselves
	private HashMap<String, String> backsynomap=new HashMap<String, String>();
		
	/**
	 * Lookups go through this cache first; a FileNotFoundException from get means the symptom is
	 * not cached and has to be fetched from the API.
	 */
	private final SimpleCacheManager cache = new SimpleCacheManager();


	/*
	 * This method finds synonyms for each singular symptom and returns the found information in a HashMap
	 * It checks if a symptom contains more than 200 spaces. Since the API does not use longer
	 * symptoms these are put into the backsynomap-version of the HashMap.
	 * Otherwise the parsed symptomList is used to find synonyms for every singular symptom and put
	 * in the synomap-version of the HashMap.
	 * The cache is used to search the HashMap per symptom.
	 * The found synonyms and similar words are put in the HashMap.
	 */
	public void getSynonymmap() throws MalformedURLException, IOException, ClassNotFoundException{
		//get number of spaces in the symptom
		int spaceCount = symptom.length() - symptom.replace(" ", "").length();
	     
		//checks if seeking synonyms for current symptom takes too long
		//symptoms with more than 200 spaces are that long and are 'skipped'
		if(spaceCount>200){ 
			//put symptom in backsynomap-version of HashMap if too long
			backsynomap.put(symptom, symptom);
			//put symptom in symptom list
			symptomList.add(symptom);
		}else{
			// Symptoms with more than 200 spaces never reach the API; they are only added to
			// symptomList and to backsynomap.
			try{
				//call for cachemanager for current symptom
				//try to get original version of synonyms hashmap
				synomap.putAll((HashMap<String, String>) cache.get(symptom));
			}catch(FileNotFoundException e){ 
				//get data from the API for the current symptom,if not yet in synonyms hashmap 
				URLConnection symptomConnection=new URL("http://words.bighugelabs.com/api/2/YOUR_API_KEY/"+symptom.trim()+ "/").openConnection();	
				// Failures of the whole-symptom request are ignored, so synomap can miss the
				// symptom itself while the per-word lookups below still run.
				//process the result of the API search; the reader is closed however the reading ends
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(symptomConnection.getInputStream()))) {
					//put string original unparsed symptom in the data structure
					synomap.put(symptom, symptom.trim());
					String line;
					//loop through the API output line by line
					while((line = reader.readLine()) != null){
						//check for synonyms
						if(line.contains("syn") == true){
							//get index and read line in that index
							int index=line.indexOf("syn");
							// Lines are expected to look like "noun|syn|word"; skipping four
							// characters past "syn" drops the marker and the separator after it.
							// Any line containing "syn" anywhere is treated this way.
							String synonyms = line.substring(index+4,line.length());
							//put synonym found in synonyms hashmap
							synomap.put(synonyms, symptom);
						}else{
							//check for similar words
							if(line.contains("sim") == true){
								//get index and read the line in that index
								int index2=line.indexOf("sim");
								String similar = line.substring(index2+4,line.length());
								//put similar word in synonyms hashmap
								synomap.put(similar, symptom);
							}
						}
			    	}
				} catch (FileNotFoundException e1) {
					//ignored
				} catch (IOException b){
					//ignored
				}
				//seek synonyms for parsed words in symptom		
				for(String word : symptomList){
					//get API information for current parsed word in symptom
					URLConnection connection=new URL("http://words.bighugelabs.com/api/2/YOUR_API_KEY/"+word.trim()+ "/").openConnection();
					/*
					 *We add the parsed elements of the word back in the hashmap 
					 *because we know that the element is a word of the symptom. 
					 *This is later used for constructing extra symptoms from the unparsed symptoms 
					 */								
					for(String x : symptomList){
						// Every word of the symptom is mapped to itself, so each word stays a key
						// even when the API returns nothing for it.
						synomap.put(x, x);
					}
					// Only FileNotFoundException is caught here, so any other IOException from a
					// word lookup leaves the method, and the SynonymsRetriever constructor, with
					// synomap partly filled.
					//open BufferedReader and read in the API output; it is closed however the reading ends
					try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
						String inputLine;
						//read API results line by line
						while ((inputLine = in.readLine()) != null){
				           //check for synonyms
							if(inputLine.contains("syn") == true){
								//get index
								int index=inputLine.indexOf("syn");
								//read the line where you find the synonyms and keep the relevant synonym
								String synonyms = inputLine.substring(index+4,inputLine.length());
								//put synonym in synomap, key is synonym and value is the parsed word it was found for
								synomap.put(synonyms, word);
							}else {
								//check for similar words
								if(inputLine.contains("sim") == true){
									//get index
									int index2=inputLine.indexOf("sim");
									//read the line that contains information about the similar words 
									String similar = inputLine.substring(index2+4,inputLine.length());
									//put similars in synomap, the key is similar and the value is the parsed word it was found for
									synomap.put(similar,word);
								}
					 		}
				    	}
					} catch (FileNotFoundException e1) {
						//ignored
					}
				}
				//populate cache with the whole map, the per-word synonyms included
				cache.put(symptom, synomap);
			}			
		}
	}
	
	//retrieves symptoms that where too long on the enriched hashmap 
	public HashMap<String, String> getBacksynomap(){
		return backsynomap;
	}
	public String getSymptom() {
		return symptom;
	}
	// contains the words of the symptom
	public List<String> getMyList() {
		return symptomList;
	}

	// contains synonyms and similar words as keys and the words they were found for as values
	public HashMap<String, String> getSynomap() {
		return synomap;
	}
	
	/*
	 *in every object of this class there is a symptom passed on to the obect 
	 */
	public SynonymsRetriever(String symptom) throws IOException, MalformedURLException, ClassNotFoundException{
		this.symptom = symptom;
		// symptomList must be filled before getSynonymmap runs, since both branches use it;
		// repeated spaces produce empty words that are also sent to the API.
		symptomList = new ArrayList<String>(Arrays.asList(symptom.split(" ")));
		//reads the synonyms found by API and the cache information
		getSynonymmap(); 
		
	}
}
