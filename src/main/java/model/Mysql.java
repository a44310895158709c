package model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * This class loads a MySQL database and creates a data structure required to do searches in the database.
 *
 * 
 */
public class Mysql {
	
	//name of the database
	private String dbName; 
	
	//username of the database
	private String dbUserName; 
	
	//password of the database
	private String dbPassword;
	
	//MySQL statement to be used
	private String statement; 
	
	// Hashmap representation of the data structure
	// contains trait numbers, trait names and mined disease symptom descriptions
	private HashMap<List<String>, String> resultmap=new HashMap<List<String>, String>(); 
		
	//connection contains information of the database
	private Connection conn; 
		
	//MySQL statement to be used when establishing connection
	private Statement stmt;
		
	// a properties object is used to read external files
	private Properties prop=new Properties();
	
	public HashMap<List<String>, String> getResultmap(){
		return resultmap;
	}
	
	
	
	// no arguments returns an object of Mysql
	public Mysql() throws Exception {
		// The properties must be loaded first, since the connection string is built from them.
		setDatabase();
		settable();
	}
	
	
	/*
	 * This method reads a properties file with database information and assigns it to the connection.
	 * It reads the database, its user name and password.
	 */
	public void setDatabase() throws FileNotFoundException, IOException {
		//get location of the properties file
		System.out.println("Working Directory = " + System.getProperty("user.dir"));
		// The path is relative to the working directory printed above, so the program must be
		// started from the folder holding properties/.
		File file=new File("properties/database.properties");
		try (InputStream input = new FileInputStream(file)) {
			//load a properties file
			prop.load(input);
		}
	 
		//assign database information
		dbName=prop.getProperty("database");
		dbUserName=prop.getProperty("dbuser");
		dbPassword=prop.getProperty("dbpassword");	
	}
	
	
	/*
	 * This method converts a MySQL database to the input data structure that provide connection to it.
	 * A method is used to make the connection detailspersonal to the user.
	 * This method creates a List with elements of OMIM trait numbers, OMIM trait names and contents.
	 * This list is then set as keys in the data structure.
	 * The actual OMIM trait symptom descriptions are the value in the data structure.
	 */
	public void settable() throws Exception{
		//try to initialize the database
		try {
			// When the connection or the query fails, the SQLException is passed on to the caller.
			conn=this.getConnection();
			stmt = conn.createStatement();
			List<String> subtable=new ArrayList<String>();
	  		try {
	  			//open the TABLE STRUCTURE OF Omim table
	  			ResultSet result=stmt.executeQuery("select mimNumber, preferredTitle, Symptom from Omim");
	  			//take the data of resultset row by row and put it in Result set
	  		    while (result.next()) {
	  		    	//add all mim numbers, preferred title and Symptom information to a List
	  		    	subtable.add(result.getString("mimNumber"));
	  		    	subtable.add(result.getString("preferredTitle"));
	  		    	// Rows are flattened into one list three entries at a time; the loop below
	  		    	// depends on that stride to rebuild each row.
	  		    	subtable.add(result.getString("Symptom"));  		    	
	  		    }
	  		    //get list subtable list with this information
	  		    for (int i=0; i<subtable.size();i+=3) { 
	  		    	//create a hashmap with the previously made sublist
	  		    	resultmap.put(subtable.subList(i,(i+2)), subtable.get(i+2));
	  		    } 		   	
	  		} catch (SQLException e) {
	  			throw e;
	  		}	  	
		} catch (SQLException e){
			// Throwing here still runs the finally block.
			throw e;
		} finally {
			//cleanly close all database resources
			if (stmt != null) { stmt.close(); }
			// If createStatement failed, stmt is null but conn is open; this check still closes
			// conn.
			if (conn != null) { conn.close(); }
		}
		
		
	}
	
	
	/*
	 * This method initialises the Myqsl driver, the MySQL driver class.
	 * It builds the connection string for the database and returns a connection.
	 */
	private Connection getConnection() throws Exception{
	
		//loads the mysql.jdbcDriver class.
		Class.forName("org.gjt.mm.mysql.Driver");
	
		//builds the connection string
		String connectionString = "jdbc:mysql://" + prop.getProperty("dbhost") + "/" + dbName + "?user=" + dbUserName + "&password=" + dbPassword+"&useUnicode=true&characterEncoding=UTF-8";
	
		//connects to the given database
		return DriverManager.getConnection(connectionString);
	}
	
	/**
	 * The match is a case-insensitive substring test, so "ache" also matches "headache". Each
	 * match maps the trait key to the searched word.
	 */
	public HashMap<List<String>,String> getmatch(String symptom){
		
		//map to hold results of match of symptom with current resultmap
		HashMap<List<String>,String> matchmap= new HashMap<List<String>,String>();
		
		//loop through rows of resultmap and check whether it contains current symptom
		for( List trait: resultmap.keySet()){
			
			//check whether current symptom matches with current trait description
			String description=resultmap.get(trait);
			// A row whose Symptom column is null makes this throw NullPointerException.
			if(description.toLowerCase().contains(symptom.toLowerCase())){	
				//add the trait details with symptom in a map with key put with traits
				matchmap.put(trait,symptom);	
			}
		}
		return matchmap;
	
	}
}
