package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class finds back possible traits
 * It uses the scores of the classifier for a list of diseases for a given list of input symptoms
 * It searches the traits corresponding to the diseases in a given database and takes the matches with high scores
 * Therefore it doesn't include traits that have a similar meaning to the input symptoms but are not literally
 * in the list of most possible traits
 * 
 *
 */

public class Findtrait {

	//number of traits found
	private int progress=0; 
	
	//number of traits filtered out
	private int filterout=0; 
	
	//check for mismatch label
	private boolean correctclass; 
	
	/**
	 * Not read or written anywhere in this class.
	 */
	private int count=0; 
	
	//cutoff time
	private int cutoffTime=120000;
	
	//traits found for highly scored disease synonyms
	private HashMap<List<String>, String> allres=new HashMap<List<String>, String>(); 
	
	//traits found for disease synonyms with mismatch score label
	private HashMap<List<String>, String> outres=new HashMap<List<String>, String>(); 
	
	//allres except for outres
	private HashMap<List<String>, String> finalres=new HashMap<List<String>, String>(); 
	
	/**
	 * Not read or written anywhere in this class.
	 */
	private List<String> negate=new ArrayList<String>(); 
	
	public int getProgress(){
		return progress;
	}
	
	public int getFilterout(){
		return filterout;
	}
	
	/**
	 * This method searches a given database if for traits that correspond with
	 * a set of synonyms.
	 * It searches traits for diseases with a high score and traits for
	 * diseases with a low score.
	 * These trait sets are combined into one result set.
	 * 
	 * @param sym input symptoms
	 */
	public void setDiseases(String sym) throws Exception{
		// The cutoff is measured from here, so building the model and loading the table count
		// against it as well.
		long startTime=System.currentTimeMillis();
		// Each call builds its own Model and Mysql, so the classifier and the whole table are
		// loaded again on every call.
		Model model=new Model();
		model.setSym(sym);
		
		//sets up database connection and loads the table
		Mysql databaseconn=new Mysql();
		
		//get scores for labels for given symptoms
		for (Iterator it = model.getHashmapOmim().keySet().iterator(); it.hasNext();) {
			Object item=it.next();
			
			//look for traits if label score is zero
			if (((Double) model.getHashmapOmim().get(item)).doubleValue()==0) {
					Permutation permutation=new Permutation((String) item);
					List<String> result=permutation.getSynonymslist();
					for (String word: result) {						
						// Each word is matched against trait descriptions only until cutoffTime
						// milliseconds have passed since the start of this call; later words are
						// skipped rather than failing.
						if((System.currentTimeMillis() < startTime+this.cutoffTime)&& (databaseconn.getmatch(word).isEmpty()==false)){
							// getmatch scans the whole table on every call, so one word costs up
							// to three full scans here; progress counts matches per word, so a
							// trait matched by two words is counted twice.
							progress=progress+databaseconn.getmatch(word).size();
							this.getProgress();
							allres.putAll(databaseconn.getmatch(word));
							finalres.putAll(databaseconn.getmatch(word));
						}
					}
			} else {
				// label score is not zero
				correctclass=true;
				Permutation permutation=new Permutation((String) item);
				for (String word: permutation.getSynonymslist()) {
					if((System.currentTimeMillis() < startTime+this.cutoffTime)&&(databaseconn.getmatch(word).isEmpty()==false)){
						progress=progress+databaseconn.getmatch(word).size();
						this.getProgress();
						allres.putAll(databaseconn.getmatch(word));
						finalres.putAll(databaseconn.getmatch(word));
						// A single synonym with matches is enough to clear the flag, so a label
						// only reaches the mismatch branch when none of its synonyms matched
						// anything.
						correctclass=false;
					}
				}
				if (correctclass==true) {
					// data structure to split name and number from trait 
					List<String> parts=new ArrayList<String>(Arrays.asList(item.toString().split(" ",2)));
					String name=parts.get(1);
					outres.putAll(databaseconn.getmatch(name));
					filterout=filterout+databaseconn.getmatch(name).size();
				}
				
			}
		}
		// Removal runs only after all labels are processed, so a trait added to finalres by a
		// later label is still filtered out when an earlier mismatch label put it in outres.
		for (List<String> x: allres.keySet()) {
			if (outres.containsKey(x)) {
				finalres.remove(x);
				}
		}
	}

	// no arguments returns an object of Findtrait
	public Findtrait() throws Exception{
	}
	
	public void setCutoffTime(int cutoffTime){
		this.cutoffTime=cutoffTime;
	}

	public HashMap<List<String>, String> getFinalres() {
		return finalres;
		
	}
}
