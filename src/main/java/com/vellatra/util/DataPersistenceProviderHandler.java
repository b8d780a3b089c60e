/*
 * Gives the app an object through which to reach the static DataPersistenceProvider: every method
 * passes its arguments straight to the provider method of the same name and returns its result
 * unchanged, adding no logic, caching or error handling. Because it is an ordinary instance with
 * only the implicit no-argument constructor, DataPersistenceSelector can create it, or a subclass
 * named in resources, through Class.newInstance and hand it out as the shared handler. Any
 * exception the provider throws, including the declared FileNotFoundException, reaches the caller
 * directly.
 */
package com.vellatra.util;

import android.content.Context;

import com.vellatra.CharacterGraphics;
import com.vellatra.CharacterManagement;
import com.vellatra.DataPersistenceProvider;

import enemies.Enemy;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import jobs.Hero;

public class DataPersistenceProviderHandler {

	public boolean[] readMissions(Context context){
		return DataPersistenceProvider.readMissions(context);
	}
	
	/**
	 * The list adapter calls this for every edit row it draws and disables the row when it returns
	 * false.
	 */
	public boolean checkExistsEditCampaignFromFile(Context context, int campaignNumber){
		return DataPersistenceProvider.checkExistsEditCampaignFromFile(context, campaignNumber);
	}
	
	public ArrayList<com.vellatra.Character> readCapturedMonsters(Context context, CharacterGraphics characterGraphics) {
		return DataPersistenceProvider.readCapturedMonsters(context, characterGraphics);
	}
	
	public boolean deleteEditCampaignFromFile(Context context, int campaignNumber){
		return DataPersistenceProvider.deleteEditCampaignFromFile(context, campaignNumber);
	}
	
	public void saveCapturedMonsters(Context context, ArrayList<com.vellatra.Character> capturedCharacters) {
		DataPersistenceProvider.saveCapturedMonsters(context, capturedCharacters);
	}
	
	/**
	 * The FileNotFoundException from the provider is declared and passed on, so callers must
	 * handle the case where the campaign file cannot be found.
	 */
	public File getFileToSendEmail(Context context, int campaignNumber) throws FileNotFoundException {
		return DataPersistenceProvider.getFileToSendEmail(context, campaignNumber);
	}

	/**
	 * Returns exactly what the provider reports.
	 */
	public boolean hasCapturedMonsters(Context context) {
		return DataPersistenceProvider.hasCapturedMonsters(context);
	}
	
	public int readProgress(Context context) {
		return DataPersistenceProvider.readProgress(context);
	}
	public void saveProgress(Context context, int progress) {
		DataPersistenceProvider.saveProgress(context, progress);
	}
	
	public void readMatchFromFile(Context context, CharacterManagement charactersManagement,
			int[][] grid) {
		// Returns nothing; the caller's character management object and grid array are handed to
		// the provider by reference.
		DataPersistenceProvider.readMatchFromFile(context, charactersManagement, grid);
	}
	
	public CampaignProperties readEditCampaignFromFile(Context context, CharacterManagement charactersManagement, int campaignNumber){
		return DataPersistenceProvider.readEditCampaignFromFile(context, charactersManagement, campaignNumber);
	}
	
	public CampaignProperties readCampaignFromFile(Context context,
			CharacterManagement charactersManagement, int campaignNumber) {
		return DataPersistenceProvider.readCampaignFromFile(context, charactersManagement, campaignNumber);
	}
	
	public void readTeamFromFile(Context context,
			CharacterManagement charactersManagement) {
		DataPersistenceProvider.readTeamFromFile(context,charactersManagement);
	}
	
	public CampaignProperties readTutorialFromFile(Context context,
			CharacterManagement charactersManagement) {
		return DataPersistenceProvider.readTutorialFromFile(context, charactersManagement);
	}

	public void readTutorialTeamFromFile(Context context,
			CharacterManagement charactersManagement, ArrayList<Hero> team1) {
		DataPersistenceProvider.readTutorialTeamFromFile(context, charactersManagement, team1);
	}
	
	public void writeMatchWithAttributesProperties(Context context, int sizeX,
			int sizeY, int nrObstacles, int nrCharacters, int background) {
		// The sizes, counts and background are all ints passed by position, so swapping two
		// arguments still compiles; keep the provider's order.
		DataPersistenceProvider.writeMatchWithAttributesProperties(context, sizeX, sizeY,
				nrObstacles, nrCharacters, background);
	}
	
	public int readScore(Context context) {
		return DataPersistenceProvider.readScore(context);
	}

	public com.vellatra.Character[] readCameraCharacters(Context context, CharacterGraphics characterGraphics) {
		return DataPersistenceProvider.readCameraCharacters(context, characterGraphics);
	}

	public void saveCameraCharacters(Context context, com.vellatra.Character[] cameraCharacters) {
		DataPersistenceProvider.saveCameraCharacters(context, cameraCharacters);
		
	}

	/**
	 * The argument order here is characters before context, unlike most methods in this class; the
	 * two vs-team writers follow the same order.
	 */
	public void writeTeamToFile(ArrayList<com.vellatra.Character> characters, Context context) {
		DataPersistenceProvider.writeTeamToFile(characters,context);
	}
	
	public void writeVsTeam1ToFile(ArrayList<com.vellatra.Character> characters, Context context) {
		DataPersistenceProvider.writeVsTeam1ToFile(characters,context);
	}
	
	public void writeVsTeam2ToFile(ArrayList<com.vellatra.Character> characters, Context context) {
		DataPersistenceProvider.writeVsTeam2ToFile(characters,context);
	}
	
	public boolean[] readMissionsPlus(Context context) {
		return DataPersistenceProvider.readMissionsPlus(context);
	}
	
	public void readVsMatchCharactersFromFile(Context context, CharacterManagement charactersManagement,
			ArrayList<Hero> team1, ArrayList<Hero> team2, int vsMatchType, int campaignNumber){
		// Both team lists, the match type and the campaign number are forwarded as given.
		DataPersistenceProvider.readVsMatchCharactersFromFile(context,charactersManagement,team1,team2,vsMatchType,campaignNumber);
	}
	
	public void writeGeneratedMatch(Context context, int[][] grid, ArrayList<Enemy> characters, int sizeX, int sizeY,
			int numberOfCharacters, int startX, int startY, int endX, int endY, int background, int campaignNumber) {
		// Nine int arguments are passed positionally, so a mix-up such as exchanging start and end
		// coordinates would compile without complaint.
		DataPersistenceProvider.writeGeneratedMatch(context, grid, characters, sizeX, sizeY, numberOfCharacters,
				startX, startY, endX, endY, background, campaignNumber);
	}
}
