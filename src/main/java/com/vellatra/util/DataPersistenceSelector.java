/*
 * Keeps one shared selector holding the persistence handler; the handler stays null until init has
 * run, so init must be called before anything uses getDataPersistenceProviderHandler.
 */
package com.vellatra.util;

import android.content.Context;

import com.vellatra.R;

public class DataPersistenceSelector {
	private static DataPersistenceSelector instance = null;
	DataPersistenceProviderHandler dataPersistenceProviderHandler;
	
	public static DataPersistenceSelector getInstance(){
		if(instance == null){
			instance = new DataPersistenceSelector();
		}
		return instance;
	}
	
	// The handler implementation is chosen by the class name configured in resources
	public void init(Context context) throws ClassNotFoundException, IllegalAccessException, InstantiationException{
		String myClass = context.getResources().getString(R.string.data_persistence_class);
		Class<?> clazz = Class.forName(myClass);
		// Throws ClassCastException if the configured class does not extend
		// DataPersistenceProviderHandler.
		dataPersistenceProviderHandler = (DataPersistenceProviderHandler) clazz.newInstance();
	}
	
	public DataPersistenceProviderHandler getDataPersistenceProviderHandler(){
		return this.dataPersistenceProviderHandler;
	}
}
