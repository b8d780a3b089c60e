package com.vellatra;

import android.content.Context;

import com.vellatra.util.CampaignProperties;
import com.vellatra.util.MatchProperties;

import enemies.Armadillo;
import enemies.BlobLarge;
import enemies.BlobMedium;
import enemies.BlobSmall;
import enemies.Boss;
import enemies.Crab;
import enemies.Cyclops;
import enemies.Enemy;
import enemies.EnemySource;
import enemies.Hydra;
import enemies.Mushroom;
import enemies.Ostrich;
import enemies.Snake;
import enemies.Spider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

import jobs.Archer;
import jobs.Biker;
import jobs.Breeder;
import jobs.Healer;
import jobs.Hero;
import jobs.Knight;
import jobs.Mage;
import jobs.Ninja;
import jobs.SpaceTimeMage;

public class DataPersistenceProvider {

	public static void saveScore(Context activity, int score){
		try{
			// The file holds only the decimal text, without a newline, which readScore parses
			// whole.
			activity.deleteFile("score.atm");
			FileOutputStream fout = activity.openFileOutput("score.atm", Context.MODE_PRIVATE);
			fout.write((new StringBuilder(String.valueOf(score))).toString().getBytes());
			fout.close();
		}catch(FileNotFoundException e){
		}catch(IOException e){
		}
	}

	public static void saveProgress(Context activity, int progress) {
		try {
			activity.deleteFile("progress.atm");
			FileOutputStream fout = activity.openFileOutput("progress.atm",
					Context.MODE_PRIVATE);
			fout.write((new StringBuilder(String.valueOf(progress))).toString()
					.getBytes());
			fout.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Edit slots cover only 7000 to 7039, giving 40 files. Any other number returns null, and the
	 * callers pass that null on to file APIs.
	 */
	public static String getEditFile(int campaignNumber) {
		switch (campaignNumber) {
		default:
			return null;
		case 7000:
			return "created0.atm";
		case 7001:
			return "created1.atm";
		case 7002:
			return "created2.atm";
		case 7003:
			return "created3.atm";
		case 7004:
			return "created4.atm";
		case 7005:
			return "created5.atm";
		case 7006:
			return "created6.atm";
		case 7007:
			return "created7.atm";
		case 7008:
			return "created8.atm";
		case 7009:
			return "created9.atm";
		case 7010:
			return "created10.atm";
		case 7011:
			return "created11.atm";
		case 7012:
			return "created12.atm";
		case 7013:
			return "created13.atm";
		case 7014:
			return "created14.atm";
		case 7015:
			return "created15.atm";
		case 7016:
			return "created16.atm";
		case 7017:
			return "created17.atm";
		case 7018:
			return "created18.atm";
		case 7019:
			return "created19.atm";
		case 7020:
			return "created20.atm";
		case 7021:
			return "created21.atm";
		case 7022:
			return "created22.atm";
		case 7023:
			return "created23.atm";
		case 7024:
			return "created24.atm";
		case 7025:
			return "created25.atm";
		case 7026:
			return "created26.atm";
		case 7027:
			return "created27.atm";
		case 7028:
			return "created28.atm";
		case 7029:
			return "created29.atm";
		case 7030:
			return "created30.atm";
		case 7031:
			return "created31.atm";
		case 7032:
			return "created32.atm";
		case 7033:
			return "created33.atm";
		case 7034:
			return "created34.atm";
		case 7035:
			return "created35.atm";
		case 7036:
			return "created36.atm";
		case 7037:
			return "created37.atm";
		case 7038:
			return "created38.atm";
		case 7039:
			return "created39.atm";

			
		}
	}
	/**
	 * The output is what readEditCampaignFromFile parses: campaign header, grid, then positioned
	 * characters. An unmapped campaignNumber gives a null file name from getEditFile.
	 */
	public static void writeGeneratedMatch(Context activity, int[][] grid,
			ArrayList<Enemy> characters, int sizeX, int sizeY,
			int numberOfCharacters, int startX, int startY, int endX, int endY,
			int background, int campaignNumber) {
		BufferedWriter bufferedWriter = null;
		try {
			// The old file is deleted first so that a shorter save leaves no stale trailing lines.
			activity.deleteFile(getEditFile(campaignNumber));
			FileOutputStream fout = activity.openFileOutput(
					getEditFile(campaignNumber), Context.MODE_PRIVATE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(fout));
			writeCampaignProperties(bufferedWriter, numberOfCharacters, startX,
					startY, endX, endY, background);
			writeGrid(grid, bufferedWriter, sizeX, sizeY);
			for (Character character : characters) {
				writeCharacterWithPosition(character, bufferedWriter);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Close the writer regardless of what happens...
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
					bufferedWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void writeMissions(Context activity, boolean[] missions) {
		BufferedWriter bufferedWriter = null;
		try {
			// The file name spelling must match readMissions exactly, or the saved missions become
			// unreachable.
			activity.deleteFile("misssions.atm");
			FileOutputStream fout = activity.openFileOutput("misssions.atm",
					Context.MODE_PRIVATE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(fout));
			writeMissions(missions, bufferedWriter);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Close the writer regardless of what happens...
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
					bufferedWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void writeMissionsPlus(Context activity, boolean[] missions) {
		BufferedWriter bufferedWriter = null;
		try {
			activity.deleteFile("misssions_plus.atm");
			FileOutputStream fout = activity.openFileOutput("misssions_plus.atm",
					Context.MODE_PRIVATE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(fout));
			writeMissions(missions, bufferedWriter);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Close the writer regardless of what happens...
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
					bufferedWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void saveMatchStatus(Context activity, int[][] grid,
			ArrayList<Character> characters, int sizeX, int sizeY) {
		BufferedWriter bufferedWriter = null;
		try {
			activity.deleteFile("team.atm");
			FileOutputStream fout = activity.openFileOutput("team.atm",
					Context.MODE_PRIVATE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(fout));
			writeGrid(grid, bufferedWriter, sizeX, sizeY);
			for (Character character : characters) {
				writeCharacterWithPosition(character, bufferedWriter);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Close the writer regardless of what happens...
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
					bufferedWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void saveCapturedMonsters(Context activity,
			ArrayList<Character> capturedCharacters) {
		// A null list leaves any earlier captured.atm in place rather than clearing it.
		if (capturedCharacters != null) {
			BufferedWriter bufferedWriter = null;
			try {
				activity.deleteFile("captured.atm");
				FileOutputStream fout = activity.openFileOutput("captured.atm",
						Context.MODE_PRIVATE);
				bufferedWriter = new BufferedWriter(
						new OutputStreamWriter(fout));
				for (Character character : capturedCharacters) {
					writeCharacterWithoutPosition(character, bufferedWriter);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Close the writer regardless of what happens...
				if (bufferedWriter != null) {
					try {
						bufferedWriter.flush();
						bufferedWriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static void saveCameraCharacters(Context activity,
			Character[] cameraCharacters) {
		if (cameraCharacters != null) {
			BufferedWriter bufferedWriter = null;
			try {
				activity.deleteFile("camera.atm");
				FileOutputStream fout = activity.openFileOutput("camera.atm",
						Context.MODE_PRIVATE);
				bufferedWriter = new BufferedWriter(
						new OutputStreamWriter(fout));
				// Null slots are skipped, so the gaps do not survive a reload. Loaded characters
				// are packed from index 0.
				for (Character character : cameraCharacters) {
					if (character != null) {
						writeCharacterWithoutPosition(character, bufferedWriter);
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Close the writer regardless of what happens...
				if (bufferedWriter != null) {
					try {
						bufferedWriter.flush();
						bufferedWriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static Character[] readCameraCharacters(Context context,
			CharacterGraphics characterGraphics) {
		CharacterManagement charactersManagement = new CharacterManagement(
				context.getResources(), new ArrayList<>(),
				new ArrayList<>(), new ArrayList<>(),
				characterGraphics);
		try {
			FileInputStream f = context.openFileInput("camera.atm");

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(f), 8192);
			String thisLine;
			while ((thisLine = bufferedReader.readLine()) != null) {
				readCharacter(thisLine, charactersManagement, false);
			}
			bufferedReader.close();

			// Heroes come before enemies in the result whatever their order in the file. So a save
			// and load cycle can reorder mixed lists.
			charactersManagement.characters.addAll(charactersManagement.heroes);
			charactersManagement.characters
					.addAll(charactersManagement.enemies);
			// The array is fixed at 16 entries. More than 16 stored characters throw
			// ArrayIndexOutOfBoundsException, and fewer leave trailing nulls.
			Character[] characters = new Character[16];
			for(int i = 0; i < charactersManagement.characters.size(); i++){
				characters[i] = charactersManagement.characters.get(i);
			}
			return characters;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A null return means the file was missing or could not be read. This is different from an
		// empty file, which gives a 16-entry array of nulls.
		return null;
	}

	public static ArrayList<Character> readCapturedMonsters(Context context,
			CharacterGraphics characterGraphics) {
		CharacterManagement charactersManagement = new CharacterManagement(
				context.getResources(), new ArrayList<>(),
				new ArrayList<>(), new ArrayList<>(),
				characterGraphics);
		try {
			FileInputStream f = context.openFileInput("captured.atm");

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(f), 8192);

			String thisLine;

			while ((thisLine = bufferedReader.readLine()) != null) {
				readCharacter(thisLine, charactersManagement, false);

			}
			bufferedReader.close();
			charactersManagement.characters.addAll(charactersManagement.heroes);
			charactersManagement.characters
					.addAll(charactersManagement.enemies);
			// This returns the shared characters list itself, not a copy.
			return charactersManagement.characters;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean[] readMissions(Context context) {
		try {
			FileInputStream f = context.openFileInput("misssions.atm");

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(f), 8192);
			boolean[] read = readMissions(bufferedReader);
			bufferedReader.close();
			return read;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean[] missions = new boolean[50];
		for (int i = 0; i < 50; i++) {
			missions[i] = false;
		}
		return missions;
	}

	public static boolean[] readMissionsPlus(Context context) {
		try {
			FileInputStream f = context.openFileInput("misssions_plus.atm");

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(f), 8192);
			boolean[] read = readMissions(bufferedReader);
			bufferedReader.close();
			return read;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean[] missions = new boolean[50];
		for (int i = 0; i < 50; i++) {
			missions[i] = false;
		}
		return missions;
	}

	/**
	 * This is true when the file has at least one line, not a real count.
	 */
	public static boolean readCapturedMonstersCount(Context context) {
		try {
			FileInputStream f = context.openFileInput("captured.atm");

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(f), 8192);

			boolean hasLine = bufferedReader.readLine() != null;
			bufferedReader.close();
			if (hasLine) {
				return true;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * It returns -1 when the file is missing, and 0 when the file is empty. A non-numeric body
	 * throws NumberFormatException, which is not caught.
	 */
	public static int readScore(Context activity){
		try{
			boolean hasContent = false;
			FileInputStream fin = activity.openFileInput("score.atm");
			StringBuffer strContent = new StringBuffer("");

			int ch;
			// Bytes are cast straight to char, which works only because saveScore writes ASCII
			// digits.
			while((ch = fin.read()) != -1){
				hasContent = true;
				strContent.append((char) ch);
			}

			Integer score = 0;
			if (hasContent) {
				score = Integer.parseInt(strContent.toString());
			}
			fin.close();
			return score;
		}catch (FileNotFoundException e) {
		}catch(IOException e){
		}
		// Unlike readProgress, a missing file gives -1 here instead of 0.
		return -1;
		
	}
	
	/**
	 * It returns 0 both when the file is absent and when it is empty.
	 */
	public static int readProgress(Context activity) {
		try {
			boolean hasContent = false;
			FileInputStream fin = activity.openFileInput("progress.atm");
			StringBuffer strContent = new StringBuffer("");

			int ch;
			while ((ch = fin.read()) != -1) {
				hasContent = true;
				strContent.append((char) ch);
			}

			Integer progress = 0;
			if (hasContent) {
				progress = Integer.parseInt(strContent.toString());
			}
			fin.close();
			return progress;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return 0;

	}

	public static void writeTeamToFile(ArrayList<Character> characters,
			Context context, String file) {
		BufferedWriter bufferedWriter = null;
		try {
			context.deleteFile(file);
			FileOutputStream fout = context.openFileOutput(file,
					Context.MODE_PRIVATE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(fout));
			for (Character character : characters) {
				writeCharacterWithoutPosition(character, bufferedWriter);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Close the writer regardless of what happens...
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
					bufferedWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void writeVsTeam1ToFile(ArrayList<Character> characters,
			Context context) {
		writeTeamToFile(characters, context, "team1.atm");
	}

	public static void writeVsTeam2ToFile(ArrayList<Character> characters,
			Context context) {
		writeTeamToFile(characters, context, "team2.atm");
	}

	public static void writeTeamToFile(ArrayList<Character> characters,
			Context context) {
		writeTeamToFile(characters, context, "team.atm");
	}

	/**
	 * This reads only character lines. A team.atm from saveMatchStatus begins with grid numbers,
	 * which readCharacter takes as unknown codes, leading to a NullPointerException.
	 */
	public static void readTeamFromFile(Context context,
			CharacterManagement charactersManagement) {
		try {
			FileInputStream f = context.openFileInput("team.atm");

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(f), 8192);
			String thisLine;
			while ((thisLine = bufferedReader.readLine()) != null) {
				readCharacter(thisLine, charactersManagement, false);
			}
			bufferedReader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 0 reads the user's own vs.atm. Type 1 picks a bundled raw resource by campaignNumber
	 * 5000 to 5005, where odd numbers are the random variants. Anything else returns null.
	 */
	public static BufferedReader getMatch(Context context, int vsMatchType,
			int campaignNumber) throws FileNotFoundException {
		switch (vsMatchType) {
		case 0:
			FileInputStream f = context.openFileInput("vs.atm");
			return new BufferedReader(new InputStreamReader(f), 8192);
		case 1:
			InputStream in = null;
			switch (campaignNumber) {
			case 5000:
				in = context.getResources().openRawResource(R.raw.chess_match);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5001:
				in = context.getResources().openRawResource(
						R.raw.chess_match_random);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5002:
				in = context.getResources().openRawResource(R.raw.classic_match);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5003:
				in = context.getResources().openRawResource(
						R.raw.classic_match_random);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5004:
				in = context.getResources().openRawResource(
						R.raw.complete_match);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5005:
				in = context.getResources().openRawResource(
						R.raw.complete_match_random);
				return new BufferedReader(new InputStreamReader(in), 8192);
			}
		}
		return null;
	}

	public static BufferedReader getTutorialTeam(Context context) throws FileNotFoundException {
		InputStream in = null;
		in = context.getResources().openRawResource(R.raw.tutorial_team);
		return new BufferedReader(new InputStreamReader(in), 8192);
	}

	public static BufferedReader getTeam1(Context context, int vsMatchType,
			int campaignNumber) throws FileNotFoundException {
		switch (vsMatchType) {
		case 0:
			FileInputStream f = context.openFileInput("team1.atm");
			return new BufferedReader(new InputStreamReader(f));
		case 1:
			InputStream in;
			switch (campaignNumber) {
			case 5000:
				in = context.getResources()
						.openRawResource(R.raw.chess_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5001:
				in = context.getResources()
						.openRawResource(R.raw.chess_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5002:
				in = context.getResources().openRawResource(R.raw.classic_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5003:
				in = context.getResources().openRawResource(R.raw.classic_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5004:
				in = context.getResources()
						.openRawResource(R.raw.complete_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5005:
				in = context.getResources()
						.openRawResource(R.raw.complete_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			}
		}
		return null;
	}

	public static BufferedReader getTeam2(Context context, int vsMatchType,
			int campaignNumber) throws FileNotFoundException {
		switch (vsMatchType) {
		case 0:
			FileInputStream f = context.openFileInput("team2.atm");
			return new BufferedReader(new InputStreamReader(f), 8192);
		case 1:
			InputStream in;
			switch (campaignNumber) {
			case 5000:
				in = context.getResources().openRawResource(R.raw.chess_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5001:
				in = context.getResources().openRawResource(R.raw.chess_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5002:
				in = context.getResources().openRawResource(R.raw.classic_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5003:
				in = context.getResources().openRawResource(R.raw.classic_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5004:
				in = context.getResources()
						.openRawResource(R.raw.complete_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case 5005:
				in = context.getResources()
						.openRawResource(R.raw.complete_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			}
		}
		return null;
	}

	public static void readVsMatchCharactersFromFile(Context context,
			CharacterManagement charactersManagement, ArrayList<Hero> team1,
			ArrayList<Hero> team2, int vsMatchType, int campaignNumber) {
		try {
			// An unknown vsMatchType or campaignNumber makes this return null, and readLine then
			// throws an uncaught NullPointerException.
			BufferedReader bufferedReader = getTeam1(context, vsMatchType,
					campaignNumber);
			String thisLine;
			while ((thisLine = bufferedReader.readLine()) != null) {
				// Bundled teams (type 1) are flagged as positioned. Saved teams are not, but the
				// flag has no effect in readCharacter.
				readCharacter(thisLine, charactersManagement, vsMatchType != 0);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The heroes list is shared. Team 1 is copied out and the list cleared before team 2 is
		// read, otherwise team 2 would also contain team 1. Enemies and characters are not
		// cleared.
		team1.addAll(charactersManagement.getHeroes());
		charactersManagement.getHeroes().clear();
		try {
			BufferedReader bufferedReader = getTeam2(context, vsMatchType,
					campaignNumber);
			String thisLine;
			while ((thisLine = bufferedReader.readLine()) != null) {
				readCharacter(thisLine, charactersManagement, vsMatchType != 0);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		team2.addAll(charactersManagement.getHeroes());
	}

	public static void readTutorialTeamFromFile(Context context,
			CharacterManagement charactersManagement, ArrayList<Hero> team1) {
		try {
			BufferedReader bufferedReader = getTutorialTeam(context);
			String thisLine;
			while ((thisLine = bufferedReader.readLine()) != null) {
				readCharacter(thisLine, charactersManagement, true);
			}
			bufferedReader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A match passes the manager's own heroes list, which the reads above already filled.
		if (team1 != charactersManagement.getHeroes()) {
			team1.addAll(charactersManagement.getHeroes());
		}
	}

	/**
	 * The saved cells are copied into the grid parameter, which must be at least as large as the
	 * saved sizes.
	 */
	public static void readMatchFromFile(Context context,
			CharacterManagement charactersManagement, int[][] grid) {
		try {
			FileInputStream f = context.openFileInput("team.atm");
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(f), 8192);
			String thisLine;
			// This expects a file written by saveMatchStatus, sizes first. A team.atm written by
			// writeTeamToFile starts with a character line, so parseInt fails.
			thisLine = bufferedReader.readLine();
			int sizeX = Integer.parseInt(thisLine);
			int sizeY = Integer.parseInt(bufferedReader.readLine());
			int[][] saved = readGrid(bufferedReader, sizeX, sizeY);
			for (int i = 0; i < sizeX; i++) {
				System.arraycopy(saved[i], 0, grid[i], 0, sizeY);
			}
			while ((thisLine = bufferedReader.readLine()) != null) {
				readCharacter(thisLine, charactersManagement, true);
			}
			bufferedReader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The layout has six lines: sizeX, sizeY, obstacles, characters, background, random flag. It
	 * must match writeVsMatchProperties.
	 */
	public static MatchProperties readVsMatchFromFile(Context context,
			int vsMatchType, int campaignNumber) {
		try {
			BufferedReader bufferedReader = getMatch(context, vsMatchType,
					campaignNumber);
			String thisLine;
			thisLine = bufferedReader.readLine();
			int sizeX = Integer.parseInt(thisLine);
			int sizeY = Integer.parseInt(bufferedReader.readLine());
			int nrObstacles = Integer.parseInt(bufferedReader.readLine());
			int nrCharacters = Integer.parseInt(bufferedReader.readLine());
			int background = Integer.parseInt(bufferedReader.readLine());
			boolean random = Boolean.parseBoolean(bufferedReader.readLine());
			return new MatchProperties(sizeX, sizeY, nrObstacles,
					nrCharacters, background, random);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void writeMatchWithAttributesProperties(Context activity,
			int sizeX, int sizeY, int nrObstacles, int nrCharacters,
			int background) {
		BufferedWriter bufferedWriter = null;
		try {
			// A different file is deleted than the one opened below. vs.atm is still truncated,
			// because openFileOutput in private mode overwrites it.
			activity.deleteFile("generated.atm");
			FileOutputStream fout = activity.openFileOutput("vs.atm",
					Context.MODE_PRIVATE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(fout));
			writeVsMatchProperties(bufferedWriter, sizeX, sizeY,
					nrObstacles, nrCharacters, background, false);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
					bufferedWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static void writeVsMatchProperties(BufferedWriter bufferedWriter,
			int sizeX, int sizeY, int nrObstacles, int nrCharacters,
			int background, boolean random) throws IOException {
		bufferedWriter.write((new StringBuilder(String.valueOf(sizeX)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(sizeY)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(nrObstacles)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(nrCharacters)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(background)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(random)))
				.toString());
		bufferedWriter.newLine();
	}

	/**
	 * This returns -1 for unmapped numbers, and openRawResource then throws
	 * Resources.NotFoundException, which readCampaignFromFile does not catch. The ranges used are
	 * 1 to 20, 8000 to 8049, and 9000 to 9049.
	 */
	public static int getCampaign(int campaignNumber) {
		int campaignResource = -1;
		switch (campaignNumber) {
		case 1:
			campaignResource = R.raw.campaign1;
			break;
		case 2:
			campaignResource = R.raw.campaign2;
			break;
		case 3:
			campaignResource = R.raw.campaign3;
			break;
		case 4:
			campaignResource = R.raw.campaign4;
			break;
		case 5:
			campaignResource = R.raw.campaign5;
			break;
		case 6:
			campaignResource = R.raw.campaign6;
			break;
		case 7:
			campaignResource = R.raw.campaign7;
			break;
		case 8:
			campaignResource = R.raw.campaign8;
			break;
		case 9:
			campaignResource = R.raw.campaign9;
			break;
		case 10:
			campaignResource = R.raw.campaign10;
			break;
		case 11:
			campaignResource = R.raw.campaign11;
			break;
		case 12:
			campaignResource = R.raw.campaign12;
			break;
		case 13:
			campaignResource = R.raw.campaign13;
			break;
		case 14:
			campaignResource = R.raw.campaign14;
			break;
		case 15:
			campaignResource = R.raw.campaign15;
			break;
		case 16:
			campaignResource = R.raw.campaign16;
			break;
		case 17:
			campaignResource = R.raw.campaign17;
			break;
		case 18:
			campaignResource = R.raw.campaign18;
			break;
		case 19:
			campaignResource = R.raw.campaign19;
			break;
		case 20:
			campaignResource = R.raw.campaign20;
			break;

		case 8000:
			campaignResource = R.raw.mission0;
			break;
		case 8001:
			campaignResource = R.raw.mission1;
			break;
		case 8002:
			campaignResource = R.raw.mission2;
			break;
		case 8003:
			campaignResource = R.raw.mission3;
			break;
		case 8004:
			campaignResource = R.raw.mission4;
			break;
		case 8005:
			campaignResource = R.raw.mission5;
			break;
		case 8006:
			campaignResource = R.raw.mission6;
			break;
		case 8007:
			campaignResource = R.raw.mission7;
			break;
		case 8008:
			campaignResource = R.raw.mission8;
			break;
		case 8009:
			campaignResource = R.raw.mission9;
			break;
		case 8010:
			campaignResource = R.raw.mission10;
			break;
		case 8011:
			campaignResource = R.raw.mission11;
			break;
		case 8012:
			campaignResource = R.raw.mission12;
			break;
		case 8013:
			campaignResource = R.raw.mission13;
			break;
		case 8014:
			campaignResource = R.raw.mission14;
			break;
		case 8015:
			campaignResource = R.raw.mission15;
			break;
		case 8016:
			campaignResource = R.raw.mission16;
			break;
		case 8017:
			campaignResource = R.raw.mission17;
			break;
		case 8018:
			campaignResource = R.raw.mission18;
			break;
		case 8019:
			campaignResource = R.raw.mission19;
			break;
		case 8020:
			campaignResource = R.raw.mission20;
			break;
		case 8021:
			campaignResource = R.raw.mission21;
			break;
		case 8022:
			campaignResource = R.raw.mission22;
			break;
		case 8023:
			campaignResource = R.raw.mission23;
			break;
		case 8024:
			campaignResource = R.raw.mission24;
			break;
		case 8025:
			campaignResource = R.raw.mission25;
			break;
		case 8026:
			campaignResource = R.raw.mission26;
			break;
		case 8027:
			campaignResource = R.raw.mission27;
			break;
		case 8028:
			campaignResource = R.raw.mission28;
			break;
		case 8029:
			campaignResource = R.raw.mission29;
			break;

		case 8030:
			campaignResource = R.raw.mission30;
			break;
		case 8031:
			campaignResource = R.raw.mission31;
			break;
		case 8032:
			campaignResource = R.raw.mission32;
			break;
		case 8033:
			campaignResource = R.raw.mission33;
			break;
		case 8034:
			campaignResource = R.raw.mission34;
			break;
		case 8035:
			campaignResource = R.raw.mission35;
			break;
		case 8036:
			campaignResource = R.raw.mission36;
			break;
		case 8037:
			campaignResource = R.raw.mission37;
			break;
		case 8038:
			campaignResource = R.raw.mission38;
			break;
		case 8039:
			campaignResource = R.raw.mission39;
			break;

		case 8040:
			campaignResource = R.raw.mission40;
			break;
		case 8041:
			campaignResource = R.raw.mission41;
			break;
		case 8042:
			campaignResource = R.raw.mission42;
			break;
		case 8043:
			campaignResource = R.raw.mission43;
			break;
		case 8044:
			campaignResource = R.raw.mission44;
			break;
		case 8045:
			campaignResource = R.raw.mission45;
			break;
		case 8046:
			campaignResource = R.raw.mission46;
			break;
		case 8047:
			campaignResource = R.raw.mission47;
			break;
		case 8048:
			campaignResource = R.raw.mission48;
			break;
		case 8049:
			campaignResource = R.raw.mission49;
			break;

		case 9000:
			campaignResource = R.raw.mission_plus_0;
			break;
		case 9001:
			campaignResource = R.raw.mission_plus_1;
			break;
		case 9002:
			campaignResource = R.raw.mission_plus_2;
			break;
		case 9003:
			campaignResource = R.raw.mission_plus_3;
			break;
		case 9004:
			campaignResource = R.raw.mission_plus_4;
			break;
		case 9005:
			campaignResource = R.raw.mission_plus_5;
			break;
		case 9006:
			campaignResource = R.raw.mission_plus_6;
			break;
		case 9007:
			campaignResource = R.raw.mission_plus_7;
			break;
		case 9008:
			campaignResource = R.raw.mission_plus_8;
			break;
		case 9009:
			campaignResource = R.raw.mission_plus_9;
			break;
		case 9010:
			campaignResource = R.raw.mission_plus_10;
			break;
		case 9011:
			campaignResource = R.raw.mission_plus_11;
			break;
		case 9012:
			campaignResource = R.raw.mission_plus_12;
			break;
		case 9013:
			campaignResource = R.raw.mission_plus_13;
			break;
		case 9014:
			campaignResource = R.raw.mission_plus_14;
			break;
		case 9015:
			campaignResource = R.raw.mission_plus_15;
			break;
		case 9016:
			campaignResource = R.raw.mission_plus_16;
			break;
		case 9017:
			campaignResource = R.raw.mission_plus_17;
			break;
		case 9018:
			campaignResource = R.raw.mission_plus_18;
			break;
		case 9019:
			campaignResource = R.raw.mission_plus_19;
			break;
		case 9020:
			campaignResource = R.raw.mission_plus_20;
			break;
		case 9021:
			campaignResource = R.raw.mission_plus_21;
			break;
		case 9022:
			campaignResource = R.raw.mission_plus_22;
			break;
		case 9023:
			campaignResource = R.raw.mission_plus_23;
			break;
		case 9024:
			campaignResource = R.raw.mission_plus_24;
			break;
		case 9025:
			campaignResource = R.raw.mission_plus_25;
			break;
		case 9026:
			campaignResource = R.raw.mission_plus_26;
			break;
		case 9027:
			campaignResource = R.raw.mission_plus_27;
			break;
		case 9028:
			campaignResource = R.raw.mission_plus_28;
			break;
		case 9029:
			campaignResource = R.raw.mission_plus_29;
			break;

		case 9030:
			campaignResource = R.raw.mission_plus_30;
			break;
		case 9031:
			campaignResource = R.raw.mission_plus_31;
			break;
		case 9032:
			campaignResource = R.raw.mission_plus_32;
			break;
		case 9033:
			campaignResource = R.raw.mission_plus_33;
			break;
		case 9034:
			campaignResource = R.raw.mission_plus_34;
			break;
		case 9035:
			campaignResource = R.raw.mission_plus_35;
			break;
		case 9036:
			campaignResource = R.raw.mission_plus_36;
			break;
		case 9037:
			campaignResource = R.raw.mission_plus_37;
			break;
		case 9038:
			campaignResource = R.raw.mission_plus_38;
			break;
		case 9039:
			campaignResource = R.raw.mission_plus_39;
			break;

		case 9040:
			campaignResource = R.raw.mission_plus_40;
			break;
		case 9041:
			campaignResource = R.raw.mission_plus_41;
			break;
		case 9042:
			campaignResource = R.raw.mission_plus_42;
			break;
		case 9043:
			campaignResource = R.raw.mission_plus_43;
			break;
		case 9044:
			campaignResource = R.raw.mission_plus_44;
			break;
		case 9045:
			campaignResource = R.raw.mission_plus_45;
			break;
		case 9046:
			campaignResource = R.raw.mission_plus_46;
			break;
		case 9047:
			campaignResource = R.raw.mission_plus_47;
			break;
		case 9048:
			campaignResource = R.raw.mission_plus_48;
			break;
		case 9049:
			campaignResource = R.raw.mission_plus_49;
			break;

		}
		return campaignResource;
	}

	public static CampaignProperties readCampaignFromFile(Context context,
			CharacterManagement charactersManagement, int campaignNumber) {
		BufferedReader bufferedReader = null;
		try {
			InputStream in = context.getResources().openRawResource(
					getCampaign(campaignNumber));
			return readStandardCampaignProperties(bufferedReader, in,
					charactersManagement);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static CampaignProperties readTutorialFromFile(Context context,
			CharacterManagement charactersManagement) {
		BufferedReader bufferedReader = null;
		try {
			InputStream in = context.getResources().openRawResource(
					R.raw.tutorial);
			return readStandardCampaignProperties(bufferedReader, in,
					charactersManagement);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static CampaignProperties readEditCampaignFromFile(Context context,
			CharacterManagement charactersManagement, int campaignNumber) {
		BufferedReader bufferedReader = null;
		try {
			InputStream in = context.openFileInput(getEditFile(campaignNumber));
			return readStandardCampaignProperties(bufferedReader, in,
					charactersManagement);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The path is returned whether or not the file exists.
	 */
	public static File getFileToSendEmail(Context context, int campaignNumber)
			throws FileNotFoundException {
		return context.getFileStreamPath(getEditFile(campaignNumber));
	}

	public static boolean checkExistsEditCampaignFromFile(Context context,
			int campaignNumber) {
		try {
			InputStream in = context.openFileInput(getEditFile(campaignNumber));
			// available() is never negative, so any file that opens successfully counts as
			// present.
			if (in != null && in.available() >= 0) {
				in.close();
				return true;

			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return false;
	}

	public static boolean deleteEditCampaignFromFile(Context context,
			int campaignNumber) {
		// This always reports success, whatever the result of deleteFile.
		context.deleteFile(getEditFile(campaignNumber));
		return true;
	}

	/**
	 * This file layout holds eight header lines (background, players, startX, startY, endX, endY,
	 * sizeX, sizeY), then the grid, then one character per line up to the end of the file. The
	 * order must match writeGeneratedMatch, which writes the six campaign properties followed by
	 * writeGrid's size lines.
	 */
	public static CampaignProperties readStandardCampaignProperties(
			BufferedReader bufferedReader, InputStream is,
			CharacterManagement characterManagement) throws IOException {
		// The passed reader is ignored and replaced. Only the stream is used, and the reader is
		// closed once the last character line is read.
		bufferedReader = new BufferedReader(new InputStreamReader(is), 8192);
		String thisLine;
		thisLine = bufferedReader.readLine();
		int background = Integer.parseInt(thisLine);
		int numberOfPlayers = Integer.parseInt(bufferedReader.readLine());
		int startX = Integer.parseInt(bufferedReader.readLine());
		int startY = Integer.parseInt(bufferedReader.readLine());
		int endX = Integer.parseInt(bufferedReader.readLine());
		int endY = Integer.parseInt(bufferedReader.readLine());
		int sizeX = Integer.parseInt(bufferedReader.readLine());
		int sizeY = Integer.parseInt(bufferedReader.readLine());
		// A grid that comes back null from an IO error is still stored in the returned properties.
		int[][] grid = readGrid(bufferedReader, sizeX, sizeY);
		while ((thisLine = bufferedReader.readLine()) != null) {
			readCharacter(thisLine, characterManagement, true);
		}
		bufferedReader.close();
		return new CampaignProperties(grid, sizeX, sizeY, numberOfPlayers,
				startX, startY, endX, endY, background);
	}

	public static void writeCharacterWithoutPosition(Character character,
			BufferedWriter bufferedWriter) throws IOException {
		// The instanceof checks do not exclude each other. If one class extends another listed
		// here, both codes are written, the line gains an extra leading field, and readCharacter
		// misparses it.
		if(character instanceof Knight){
			bufferedWriter.write("0;");
		}
		if(character instanceof Archer){
			bufferedWriter.write("1;");
		}
		if(character instanceof Mage){
			bufferedWriter.write("2;");
		}
		if(character instanceof Healer){
			bufferedWriter.write("3;");
		}
		if(character instanceof Biker){
			bufferedWriter.write("4;");
		}
		if(character instanceof Breeder){
			bufferedWriter.write("5;");
		}
		if(character instanceof SpaceTimeMage){
			bufferedWriter.write("6;");
		}
		if(character instanceof Ninja){
			bufferedWriter.write("7;");
		}
		if(character instanceof Crab){
			bufferedWriter.write("51;");
		}
		if(character instanceof Snake){
			bufferedWriter.write("52;");
		}
		if(character instanceof Ostrich){
			bufferedWriter.write("53;");
		}
		if(character instanceof Hydra){
			bufferedWriter.write("62;");
		}
		if(character instanceof Boss){
			bufferedWriter.write("54;");
		}
		if(character instanceof Armadillo){
			bufferedWriter.write("55;");
		}
		if(character instanceof Spider){
			bufferedWriter.write("60;");
		}
		if(character instanceof Cyclops){
			bufferedWriter.write("50;");
		}
		if(character instanceof BlobLarge){
			bufferedWriter.write("57;");
		}
		if(character instanceof BlobMedium){
			bufferedWriter.write("58;");
		}
		if(character instanceof BlobSmall){
			bufferedWriter.write("59;");
		}
		if(character instanceof EnemySource){
			bufferedWriter.write("56;");
		}
		if(character instanceof Mushroom){
			bufferedWriter.write("61;");
		}
		bufferedWriter.write(character.getName()+";");
		bufferedWriter.write(character.getAttack() + ";");
		bufferedWriter.write(character.getAttackRange() + ";");
		bufferedWriter.write(character.getHitRate() + ";");
		bufferedWriter.write(character.getMaxHp() + ";");
		bufferedWriter.write(character.getMovement()+";");
		bufferedWriter.write(character.getType()+";");
		bufferedWriter.write(character.getPriority()+";");
		// A zero x and y keep the field count equal to the positioned format, so the same reader
		// handles both kinds of line.
		bufferedWriter.write("0;");
		bufferedWriter.write("0;");
		bufferedWriter.write(character.getLevel()+";");
		bufferedWriter.write(character.getCreatedPage()+";");
		bufferedWriter.write(character.getCreatedPosition()+";");
		// Experience is the last field and has no trailing ';', so the tokenizer finds no empty
		// token at the end of the line.
		bufferedWriter.write(character.getExperience()+"");
		bufferedWriter.newLine();
	}

	/**
	 * This reads sizeX*sizeY lines, one cell per line, in row-major order, i called i then j. For
	 * example, a 3x2 grid takes six lines. A non-number line throws NumberFormatException, and a
	 * missing line passes null to parseInt, which also throws.
	 */
	public static int[][] readGrid(BufferedReader bufferedReader, int sizeX,
			int sizeY) {
		// The position counter is updated but never read.
		int position = 0;
		int[][] grid = new int[sizeX][sizeY];
		for (int i = 0; i < sizeX; i++) {
			for (int j = 0; j < sizeY; j++) {
				try {
					grid[i][j] = Integer.parseInt(bufferedReader.readLine());
					position++;
				} catch (IOException e) {
					return null;
				}
			}
		}
		return grid;
	}

	/**
	 * This always reads exactly 50 lines, whatever length was written. Missing lines read as null,
	 * and Boolean.parseBoolean turns null into false.
	 */
	public static boolean[] readMissions(BufferedReader bufferedReader) {
		boolean[] missions = new boolean[50];
		for (int i = 0; i < 50; i++) {
			try {
				missions[i] = Boolean.parseBoolean(bufferedReader.readLine());
			} catch (IOException e) {
				return null;
			}
		}
		return missions;
	}

	public static void writeCharacterWithPosition(Character character,
			BufferedWriter bufferedWriter) throws IOException {
		if(character instanceof Knight){
			bufferedWriter.write("0;");
		}
		if(character instanceof Archer){
			bufferedWriter.write("1;");
		}
		if(character instanceof Mage){
			bufferedWriter.write("2;");
		}
		if(character instanceof Healer){
			bufferedWriter.write("3;");
		}
		// The mission arrays are fixed at 50 entries to match the readMissions loop. Here it is
		// the default when the file is absent or cannot be parsed.
		if(character instanceof Biker){
			bufferedWriter.write("4;");
		}
		if(character instanceof Breeder){
			bufferedWriter.write("5;");
		}
		if(character instanceof SpaceTimeMage){
			bufferedWriter.write("6;");
		}
		if(character instanceof Ninja){
			bufferedWriter.write("7;");
		}
		if(character instanceof Crab){
			bufferedWriter.write("51;");
		}
		if(character instanceof Snake){
			bufferedWriter.write("52;");
		}
		if(character instanceof Ostrich){
			bufferedWriter.write("53;");
		}
		if(character instanceof Hydra){
			bufferedWriter.write("62;");
		}
		if(character instanceof Boss){
			bufferedWriter.write("54;");
		}
		if(character instanceof Armadillo){
			bufferedWriter.write("55;");
		}
		if(character instanceof Spider){
			bufferedWriter.write("60;");
		}
		if(character instanceof Cyclops){
			bufferedWriter.write("50;");
		}
		if(character instanceof BlobLarge){
			bufferedWriter.write("57;");
		}
		if(character instanceof BlobMedium){
			bufferedWriter.write("58;");
		}
		if(character instanceof BlobSmall){
			bufferedWriter.write("59;");
		}
		if(character instanceof EnemySource){
			bufferedWriter.write("56;");
		}
		if(character instanceof Mushroom){
			bufferedWriter.write("61;");
		}		bufferedWriter.write(character.getName()+";");
		bufferedWriter.write(character.getAttack() + ";");
		bufferedWriter.write(character.getAttackRange() + ";");
		bufferedWriter.write(character.getHitRate() + ";");
		bufferedWriter.write(character.getMaxHp() + ";");
		bufferedWriter.write(character.getMovement()+";");
		bufferedWriter.write(character.getType()+";");
		bufferedWriter.write(character.getPriority()+";");
		bufferedWriter.write(character.getX()+";");
		bufferedWriter.write(character.getY()+";");
		bufferedWriter.write(character.getLevel()+";");
		bufferedWriter.write(character.getCreatedPage()+";");
		bufferedWriter.write(character.getCreatedPosition()+";");
		bufferedWriter.write(character.getExperience()+"");
		bufferedWriter.newLine();
	}
	/**
	 * The layout is sizeX, then sizeY, then the cells in the order readGrid consumes them.
	 */
	public static void writeGrid(int[][] grid,
			BufferedWriter bufferedWriter, int sizeX, int sizeY)
			throws IOException {
		bufferedWriter.write((new StringBuilder(String.valueOf(sizeX)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(sizeY)))
				.toString());
		bufferedWriter.newLine();
		for (int i = 0; i < sizeX; i++)
			for (int j = 0; j < sizeY; j++) {
				bufferedWriter.write((new StringBuilder(String.valueOf(grid[i][j])))
						.toString());
				bufferedWriter.newLine();
			}

	}

	public static void writeMissions(boolean[] missions,
			BufferedWriter bufferedWriter) throws IOException {
		// This writes one value per line for the whole array. A reader expects exactly 50 lines,
		// so longer arrays are cut and shorter ones are padded with false when read.
		for (int i = 0; i < missions.length; i++) {
			bufferedWriter.write((new StringBuilder(String
					.valueOf(missions[i]))).toString());
			bufferedWriter.newLine();
		}

	}

	/**
	 * These six lines are the start of the header that readStandardCampaignProperties expects. The
	 * two size lines follow from writeGrid.
	 */
	public static void writeCampaignProperties(BufferedWriter bufferedWriter,
			int numberOfCharacters, int startX, int startY, int endX, int endY,
			int background) throws IOException {
		bufferedWriter.write((new StringBuilder(String.valueOf(background)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String
				.valueOf(numberOfCharacters))).toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(startX)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(startY)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(endX)))
				.toString());
		bufferedWriter.newLine();
		bufferedWriter.write((new StringBuilder(String.valueOf(endY)))
				.toString());
		bufferedWriter.newLine();
	}
	/**
	 * The withPosition flag is never read here. Whether x and y apply depends only on what the
	 * line contains, and a line written without a position stores 0;0 in those fields.
	 */
	public static Character readCharacter(String line,
			CharacterManagement charactersManagement, boolean withPosition)
			throws IOException {

		// StringTokenizer skips empty fields. A name that is empty or contains ';' shifts every
		// later field, so the line no longer parses.
		StringTokenizer tokenizer = new StringTokenizer(line, ";");
		Character character = null;
		// The first field is the class code written by the writeCharacter methods. These codes and
		// the writer codes must stay in step: 0 to 7 are heroes and 50 to 62 are enemies.
		int type = Integer.parseInt(tokenizer.nextToken());
		switch (type) {
		// An unknown code leaves character null, and setCharacterStats then throws a
		// NullPointerException. Any new class therefore needs a case here as well as a code in
		// both writers.
		default:
			break;
		case 0:
			character = charactersManagement.addKnight(null, "", -1, -1, null);
			break;
		case 1:
			character = charactersManagement.addArcher(null, "", -1, -1, null);
			break;
		case 2:
			character = charactersManagement.addMage(null, "", -1, -1, null);
			break;
		case 3:
			character = charactersManagement.addHealer(null, "", -1, -1, null);
			break;
		case 4:
			character = charactersManagement.addBiker(null, "", -1, -1, null);
			break;
		case 5:
			character = charactersManagement.addBreeder(null, "", -1, -1, null);
			break;
		case 6:
			character = charactersManagement.addSpaceTimeMage(null, "", -1, -1,
					null);
			break;
		case 7:
			character = charactersManagement.addNinja(null, "", -1, -1, null);
			break;
		case 50:
			character = charactersManagement.addCyclops(null, "", -1, -1, null);
			break;
		case 51:
			character = charactersManagement.addCrab(null, "", -1, -1, null);
			break;
		case 52:
			character = charactersManagement.addSnake(null, "", -1, -1, null);
			break;
		case 53:
			character = charactersManagement.addOstrich(null, "", -1, -1, null);
			break;
		case 54:
			character = charactersManagement.addBoss(null, "", -1, -1, null);
			break;
		case 55:
			character = charactersManagement.addArmadillo(null, "", -1, -1,
					null);
			break;
		case 56:
			character = charactersManagement.addEnemySource(null, "", -1, -1,
					null);
			break;
		case 57:
			character = charactersManagement.addBlobLarge(null, "", -1, -1,
					null);
			break;
		case 58:
			character = charactersManagement.addBlobMedium(null, "", -1, -1,
					null);
			break;
		case 59:
			character = charactersManagement.addBlobSmall(null, "", -1, -1,
					null);
			break;
		case 60:
			character = charactersManagement.addSpider(null, "", -1, -1, null);
			break;
		case 61:
			character = charactersManagement.addMushroom(null, "", -1, -1, null);
			break;
		case 62:
			character = charactersManagement.addHydra(null, "", -1, -1, null);
			break;
		}
		return setCharacterStats(character, tokenizer);

	}

	/**
	 * Fields are consumed in the fixed order the writers emit them: name, attack, range, hit rate,
	 * max hp, movement, type, priority, then the optional tail x, y, level, page, position,
	 * experience. A line that stops after priority keeps the defaults set by the add call, so
	 * older or shorter lines still load.
	 */
	public static Character setCharacterStats(Character character,
			StringTokenizer tokenizer) {
		character.setName(tokenizer.nextToken());
		character.setAttack(Integer.parseInt(tokenizer.nextToken()));

		character.setAttackRange(Integer.parseInt(tokenizer.nextToken()));
		character.setHitRate(Integer.parseInt(tokenizer.nextToken()));

		character.setMaxHp(Integer.parseInt(tokenizer.nextToken()));
		// Loaded characters always start at full health, because the writers never store current
		// hp. Any damage taken before saving is lost on reload.
		character.setHp(character.getMaxHp());
		character.setMovement(Integer.parseInt(tokenizer.nextToken()));
		
		character.setType(Integer.parseInt(tokenizer.nextToken()));
		character.setPriority(Integer.parseInt(tokenizer.nextToken()));
		// Each later group is read only if tokens remain. A line cut anywhere inside a group still
		// fails with NoSuchElementException, since x needs y and created page needs created
		// position.
		if (tokenizer.hasMoreTokens()) {
			character.setX(Integer.parseInt(tokenizer.nextToken()));
			character.setY(Integer.parseInt(tokenizer.nextToken()));
			if(tokenizer.hasMoreTokens()){
				character.setLevel((Integer.parseInt(tokenizer.nextToken())));
				if(tokenizer.hasMoreTokens()){
					character.setCreatedPage(Integer.parseInt(tokenizer.nextToken()));
					character.setCreatedPosition(Integer.parseInt(tokenizer.nextToken()));
					if(tokenizer.hasMoreTokens()){
						character.setExperience(Integer.parseInt(tokenizer.nextToken()));
					}
				}
			}
			}
		return character;
	}

}
