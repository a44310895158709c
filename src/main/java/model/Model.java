package model;

import java.util.HashMap;

import weka.classifiers.meta.FilteredClassifier;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.SerializationHelper;
import weka.core.converters.ConverterUtils;

/**
 * This class loads the classifier model
 *
 * 
 */
public class Model {
	
	// input symptoms used to create the arff data
	private String sym;

	// no arguments returns an object of Model
	public Model() throws Exception {
			
	}
	
	public void setSym(String sym){
		this.sym=sym;
	}
	
	/*
	 * Returns a HashMap representing the disease synonym score labels of the input symptoms.
	 * The keys of the hashmap are the disease synonyms and the label scores are the values in the hashmap.
	 */
	public HashMap getHashmapOmim() throws Exception {
		
		//loads the model
		FilteredClassifier classifier=(FilteredClassifier) SerializationHelper.read("model/newmodel2.model");
		
		//create ngram representation of synonym sets
		Arffcreator arff=new Arffcreator();
		arff.setData(sym);
		
		
		//map of disease synonyms to their predicted scores
		HashMap symptommap=new HashMap<String, Double>();
	
		//get scores for set of diseases
		ConverterUtils.DataSource source=new ConverterUtils.DataSource(arff.getData());
		Instances testDataset=source.getDataSet();
		// The last attribute is taken as the class, so the generated data must put the label
		// column last.
		testDataset.setClassIndex(testDataset.numAttributes() - 1);
		// The result is discarded; this throws when the dataset is empty.
		testDataset.instance(0).classValue();
		
			for (int i = 0; i < testDataset.numInstances(); i++) {
			Instance newInst=testDataset.instance(i);
			double predicted=classifier.classifyInstance(newInst);
			// The key is the instance text with its class value removed; a ",No" or ",Yes" inside
			// the label text itself is removed too.
			String symptom=newInst.toString().replace(",No", "").replace(",Yes", "");
			if(symptom.endsWith("'")==true){
			// When the text ends in a quote, one character is cut from each end, dropping the
			// surrounding quotes, e.g. "'a b'" becomes "a b".
			symptom=symptom.substring(1, symptom.length()-1);
			}
			// Keys equal after cleaning keep only the score of the last instance.
			symptommap.put(symptom, predicted);
			}
			return symptommap;
	}
	
}
