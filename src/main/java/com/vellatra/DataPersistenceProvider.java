/*
 * Saves and loads game state as line-based text, using the app's private files for score,
 * progress, mission flags, teams, captured and camera characters, saved matches and user-made
 * campaigns, and bundled raw resources for fixed campaigns, missions, versus matches and the
 * tutorial. Writers open a private file afresh and emit lines through the shared helpers
 * writeCampaignProperties, writeGrid and the two character writers. Readers consume the same lines
 * in the same order, so field and line order are the only contract between the two sides. Each
 * character line is rebuilt by readCharacter, which creates the object through a
 * CharacterManagement and hands the remaining tokens to setCharacterStats. Checked I/O exceptions
 * are mostly caught and printed or ignored, and readers then fall back to null, 0, -1 or an
 * all-false array.
 */
package com.vellatra;

import android.content.Context;

import com.vellatra.util.CampaignProperties;
import com.vellatra.util.Constants;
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

/**
 * Has no fields and every method is static, so the only state shared between calls is the content
 * of the files; each caller passes in the Context, reader or writer that the call needs.
 */
public class DataPersistenceProvider {

	/**
	 * Stores the score as its bare decimal digits with no newline, because readScore feeds the
	 * whole file content to Integer.parseInt and a trailing line break would make that parse fail.
	 * Both exception types are swallowed without a trace, so a caller cannot tell whether the
	 * score was stored.
	 */
	public static void saveScore(Context activity, int score){
		try{
			activity.deleteFile("score.atm");
			// MODE_PRIVATE makes the file readable only by this app and truncates any existing
			// content when the file is opened for writing.
			FileOutputStream fout = activity.openFileOutput("score.atm", Context.MODE_PRIVATE);
			fout.write(String.valueOf(score).getBytes());
			fout.close();
		}catch(FileNotFoundException e){
		}catch(IOException e){
		}
	}

	/**
	 * Same layout as saveScore but for progress.atm: digits only, no newline, read back whole by
	 * readProgress. A failed write is ignored silently, exactly as in saveScore.
	 */
	public static void saveProgress(Context activity, int progress) {
		try {
			activity.deleteFile("progress.atm");
			FileOutputStream fout = activity.openFileOutput("progress.atm",
					Context.MODE_PRIVATE);
			fout.write(String.valueOf(progress)
					.getBytes());
			fout.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}

	/**
	 * Maps a created-campaign number to its private file name; forty constants map to created0.atm
	 * through created39.atm, and any other number yields null. Every caller passes the result
	 * straight into a file call (delete, open or getFileStreamPath), so callers must supply one of
	 * those forty numbers. writeGeneratedMatch and readEditCampaignFromFile meet through this
	 * name, which is what lets a saved campaign be reloaded into the same slot.
	 */
	public static String getEditFile(int campaignNumber) {
		switch (campaignNumber) {
		default:
			return null;
		case Constants.CAMPAIGN_CREATED_NUMBER_0:
			return "created0.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_1:
			return "created1.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_2:
			return "created2.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_3:
			return "created3.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_4:
			return "created4.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_5:
			return "created5.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_6:
			return "created6.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_7:
			return "created7.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_8:
			return "created8.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_9:
			return "created9.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_10:
			return "created10.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_11:
			return "created11.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_12:
			return "created12.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_13:
			return "created13.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_14:
			return "created14.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_15:
			return "created15.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_16:
			return "created16.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_17:
			return "created17.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_18:
			return "created18.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_19:
			return "created19.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_20:
			return "created20.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_21:
			return "created21.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_22:
			return "created22.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_23:
			return "created23.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_24:
			return "created24.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_25:
			return "created25.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_26:
			return "created26.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_27:
			return "created27.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_28:
			return "created28.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_29:
			return "created29.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_30:
			return "created30.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_31:
			return "created31.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_32:
			return "created32.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_33:
			return "created33.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_34:
			return "created34.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_35:
			return "created35.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_36:
			return "created36.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_37:
			return "created37.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_38:
			return "created38.atm";
		case Constants.CAMPAIGN_CREATED_NUMBER_39:
			return "created39.atm";

			
		}
	}
	/**
	 * Saves a user-built campaign into the created file chosen by campaignNumber, in the exact
	 * layout readStandardCampaignProperties parses: six header lines, then sizeX, sizeY and the
	 * grid cells, then one positioned line per character. For a 2x3 grid that is 6 + 2 + 6 = 14
	 * lines before the first character. The sizeX and sizeY passed must not exceed the grid's
	 * bounds, since writeGrid indexes grid[i][j] up to them.
	 */
	public static void writeGeneratedMatch(Context activity, int[][] grid,
			ArrayList<Enemy> characters, int sizeX, int sizeY,
			int numberOfCharacters, int startX, int startY, int endX, int endY,
			int background, int campaignNumber) {
		BufferedWriter bufferedWriter = null;
		try {
			// getEditFile depends only on its argument, so both calls resolve to the same name;
			// the file is removed and then recreated from scratch.
			activity.deleteFile(getEditFile(campaignNumber));
			FileOutputStream fout = activity.openFileOutput(
					getEditFile(campaignNumber), Context.MODE_PRIVATE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(fout));
			writeCampaignProperties(bufferedWriter, numberOfCharacters, startX,
					startY, endX, endY, background);
			writeGrid(grid, bufferedWriter, sizeX, sizeY);
			// Characters go out with their x and y, which setCharacterStats reads back as the two
			// tokens after priority.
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

	/**
	 * Stores one true/false line per mission flag in misssions.atm, the name readMissions opens.
	 * The finally block flushes and closes the writer, which is what pushes the buffered lines
	 * into the file; until then nothing may have reached storage.
	 */
	public static void writeMissions(Context activity, boolean[] missions) {
		BufferedWriter bufferedWriter = null;
		try {
			activity.deleteFile("misssions.atm");
			FileOutputStream fout = activity.openFileOutput("misssions.atm",
					Context.MODE_PRIVATE);
			bufferedWriter = new BufferedWriter(new OutputStreamWriter(fout));
			// Writes missions.length lines, while readMissions reads Constants.NUMBER_OF_MISSIONS
			// lines back, so an array longer than that loses its tail on reload and a shorter one
			// reloads with false for the remaining entries.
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

	/**
	 * Same as writeMissions but for misssions_plus.atm, read by readMissionsPlus; the two flag
	 * sets share one format and one read length, NUMBER_OF_MISSIONS.
	 */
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

	/**
	 * Snapshots a match in progress as sizeX, sizeY, the grid cells, then one positioned character
	 * line each, which is the layout readMatchFromFile parses. Unlike writeGeneratedMatch it
	 * writes no campaign header lines, so this file cannot be parsed by
	 * readStandardCampaignProperties.
	 */
	public static void saveMatchStatus(Context activity, int[][] grid,
			ArrayList<Character> characters, int sizeX, int sizeY) {
		BufferedWriter bufferedWriter = null;
		try {
			// The two-argument writeTeamToFile and readTeamFromFile also use team.atm, with a
			// layout of character lines only, so the file holds whichever layout was written last
			// and must be read with the reader that matches it.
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

	/**
	 * Writes the captured characters as unpositioned lines to captured.atm, which
	 * readCapturedMonsters loads and hasCapturedMonsters probes.
	 */
	public static void saveCapturedMonsters(Context activity,
			ArrayList<Character> capturedCharacters) {
		// A null list skips the whole save and keeps the old file, while an empty list replaces it
		// with an empty file, after which hasCapturedMonsters reports false.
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

	/**
	 * Writes the non-null entries of the camera array as unpositioned lines to camera.atm; the
	 * file keeps no record of which slot each character came from.
	 */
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
				for (Character character : cameraCharacters) {
					// Null slots are skipped, so gaps close up: saving {A, null, B} writes two
					// lines, and readCameraCharacters returns A and B in the first two slots
					// rather than in slots 0 and 2.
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

	/**
	 * Rebuilds the camera array from camera.atm using a fresh CharacterManagement whose lists all
	 * start empty, so the result holds only the characters found in the file.
	 */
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

			// The heroes list and then the enemies list are appended to the manager's characters
			// list, and the array is filled from that list in order, so heroes come before enemies
			// whatever order the lines had in the file.
			charactersManagement.characters.addAll(charactersManagement.heroes);
			charactersManagement.characters
					.addAll(charactersManagement.enemies);
			// The array has sixteen slots; with fewer characters the remaining slots stay null,
			// the same holes saveCameraCharacters skips on the next save.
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
		// A missing file or a read error gives null rather than an empty array, so callers must
		// check for null before indexing.
		return null;
	}

	/**
	 * Loads captured.atm the same way as readCameraCharacters but returns the manager's characters
	 * list itself, heroes before enemies, with no size limit; it returns null when the file is
	 * missing or cannot be read.
	 */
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
			return charactersManagement.characters;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the mission flags saved by the Context form of writeMissions. Any non-null result has
	 * NUMBER_OF_MISSIONS entries, whether it was read from the file or built as the default below.
	 */
	public static boolean[] readMissions(Context context) {
		try {
			FileInputStream f = context.openFileInput("misssions.atm");

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(f), 8192);
			// The helper returns null if a readLine throws, and that null is returned here
			// unchanged instead of being replaced by the all-false default.
			boolean[] read = readMissions(bufferedReader);
			bufferedReader.close();
			return read;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when the file cannot be opened or another exception escapes the read; a fresh
		// install with no misssions.atm gets every mission unset.
		boolean[] missions = new boolean[Constants.NUMBER_OF_MISSIONS];
		for (int i = 0; i < Constants.NUMBER_OF_MISSIONS; i++) {
			missions[i] = false;
		}
		return missions;
	}

	/**
	 * Same as readMissions for misssions_plus.atm, with the same all-false fallback and the same
	 * pass-through of a null from the helper.
	 */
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
		boolean[] missions = new boolean[Constants.NUMBER_OF_MISSIONS];
		for (int i = 0; i < Constants.NUMBER_OF_MISSIONS; i++) {
			missions[i] = false;
		}
		return missions;
	}

	/**
	 * True when the captured-monsters file has at least one line.
	 */
	public static boolean hasCapturedMonsters(Context context) {
		// Only the first line is read; a missing file also gives false, as does the empty file
		// that saveCapturedMonsters leaves for an empty list.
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
	 * Reads score.atm byte by byte into text and parses it whole. The result is the stored number,
	 * 0 for an empty file, or -1 when the file is missing or a read fails. Text that is not a
	 * plain integer throws NumberFormatException out of this method, since only the two I/O
	 * exception types are caught.
	 */
	public static int readScore(Context activity){
		try{
			boolean hasContent = false;
			FileInputStream fin = activity.openFileInput("score.atm");
			StringBuffer strContent = new StringBuffer("");

			int ch;
			while((ch = fin.read()) != -1){
				hasContent = true;
				// Each byte is cast straight to a char, which is enough for the ASCII digits and
				// minus sign that saveScore writes.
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
		return -1;
		
	}
	
	/**
	 * Reads progress.atm exactly as readScore reads its file, but a missing or unreadable file
	 * gives 0 rather than -1, so a first run starts at progress 0 with no extra check by the
	 * caller.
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

	/**
	 * Writes each character of the list as an unpositioned line, with x and y stored as 0, to the
	 * named private file, replacing its content. The three wrappers below differ only in the file
	 * name they pass.
	 */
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

	/**
	 * team1.atm is the file getTeam1 opens for vsMatchType 0.
	 */
	public static void writeVsTeam1ToFile(ArrayList<Character> characters,
			Context context) {
		writeTeamToFile(characters, context, "team1.atm");
	}

	/**
	 * team2.atm is the file getTeam2 opens for vsMatchType 0.
	 */
	public static void writeVsTeam2ToFile(ArrayList<Character> characters,
			Context context) {
		writeTeamToFile(characters, context, "team2.atm");
	}

	/**
	 * team.atm is shared with saveMatchStatus, which writes a different layout under the same
	 * name.
	 */
	public static void writeTeamToFile(ArrayList<Character> characters,
			Context context) {
		writeTeamToFile(characters, context, "team.atm");
	}

	/**
	 * Appends every line of team.atm to the caller's manager through readCharacter; unlike the
	 * camera and captured readers it neither creates a manager nor merges its lists, leaving both
	 * to the caller. A missing file leaves the manager untouched.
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
	 * Picks the source of a versus match header: type 0 opens the private vs.atm written by
	 * writeMatchWithAttributesProperties, and type 1 opens the bundled raw resource for one of six
	 * versus campaign numbers. The caller owns the returned reader and must close it.
	 */
	public static BufferedReader getMatch(Context context, int vsMatchType,
			int campaignNumber) throws FileNotFoundException {
		switch (vsMatchType) {
		case 0:
			FileInputStream f = context.openFileInput("vs.atm");
			return new BufferedReader(new InputStreamReader(f), 8192);
		case 1:
			InputStream in;
			switch (campaignNumber) {
			case Constants.CAMPAIGN_NUMBER_VS_CHESS:
				in = context.getResources().openRawResource(R.raw.chess_match);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_CHESS_RANDOM:
				in = context.getResources().openRawResource(
						R.raw.chess_match_random);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_CLASSIC:
				in = context.getResources().openRawResource(R.raw.classic_match);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_CLASSIC_RANDOM:
				in = context.getResources().openRawResource(
						R.raw.classic_match_random);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_COMPLETE:
				in = context.getResources().openRawResource(
						R.raw.complete_match);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_COMPLETE_RANDOM:
				in = context.getResources().openRawResource(
						R.raw.complete_match_random);
				return new BufferedReader(new InputStreamReader(in), 8192);
			}
		}
		// Reached for any vsMatchType other than 0 or 1, and for type 1 when the campaign number
		// matches none of the six cases, since the inner switch has no default.
		return null;
	}

	public static BufferedReader getTutorialTeam(Context context) throws FileNotFoundException {
		InputStream in = context.getResources().openRawResource(R.raw.tutorial_team);
		return new BufferedReader(new InputStreamReader(in), 8192);
	}

	/**
	 * Opens the first team's character lines for a versus match: team1.atm for type 0, a bundled
	 * team resource for type 1, and null for any other case.
	 */
	public static BufferedReader getTeam1(Context context, int vsMatchType,
			int campaignNumber) throws FileNotFoundException {
		switch (vsMatchType) {
		case 0:
			FileInputStream f = context.openFileInput("team1.atm");
			return new BufferedReader(new InputStreamReader(f));
		case 1:
			InputStream in;
			switch (campaignNumber) {
			case Constants.CAMPAIGN_NUMBER_VS_CHESS:
				in = context.getResources()
						.openRawResource(R.raw.chess_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			// The random variants open the same team files as their fixed counterparts; only
			// getMatch tells them apart, by opening a separate random match resource.
			case Constants.CAMPAIGN_NUMBER_VS_CHESS_RANDOM:
				in = context.getResources()
						.openRawResource(R.raw.chess_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_CLASSIC:
				in = context.getResources().openRawResource(R.raw.classic_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_CLASSIC_RANDOM:
				in = context.getResources().openRawResource(R.raw.classic_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_COMPLETE:
				in = context.getResources()
						.openRawResource(R.raw.complete_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_COMPLETE_RANDOM:
				in = context.getResources()
						.openRawResource(R.raw.complete_team1);
				return new BufferedReader(new InputStreamReader(in), 8192);
			}
		}
		return null;
	}

	/**
	 * Mirror of getTeam1 for the second team: team2.atm for type 0 or the matching bundled team2
	 * resource for type 1, with the random and fixed variants again sharing a file.
	 */
	public static BufferedReader getTeam2(Context context, int vsMatchType,
			int campaignNumber) throws FileNotFoundException {
		switch (vsMatchType) {
		case 0:
			FileInputStream f = context.openFileInput("team2.atm");
			return new BufferedReader(new InputStreamReader(f), 8192);
		case 1:
			InputStream in;
			switch (campaignNumber) {
			case Constants.CAMPAIGN_NUMBER_VS_CHESS:
				in = context.getResources().openRawResource(R.raw.chess_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_CHESS_RANDOM:
				in = context.getResources().openRawResource(R.raw.chess_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_CLASSIC:
				in = context.getResources().openRawResource(R.raw.classic_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_CLASSIC_RANDOM:
				in = context.getResources().openRawResource(R.raw.classic_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_COMPLETE:
				in = context.getResources()
						.openRawResource(R.raw.complete_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			case Constants.CAMPAIGN_NUMBER_VS_COMPLETE_RANDOM:
				in = context.getResources()
						.openRawResource(R.raw.complete_team2);
				return new BufferedReader(new InputStreamReader(in), 8192);
			}
		}
		return null;
	}

	/**
	 * Loads both versus teams through one manager: the first team's lines are read, its heroes are
	 * copied into team1 and removed from the manager, and then the second team is read and copied
	 * into team2.
	 */
	public static void readVsMatchCharactersFromFile(Context context,
			CharacterManagement charactersManagement, ArrayList<Hero> team1,
			ArrayList<Hero> team2, int vsMatchType, int campaignNumber) {
		try {
			BufferedReader bufferedReader = getTeam1(context, vsMatchType,
					campaignNumber);
			String thisLine;
			while ((thisLine = bufferedReader.readLine()) != null) {
				// The third argument is true when reading bundled resources (type 1) and false for
				// the player's saved team files (type 0).
				readCharacter(thisLine, charactersManagement, vsMatchType != 0);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		team1.addAll(charactersManagement.getHeroes());
		// Clearing here is what keeps team1's heroes out of team2; without it team2 would receive
		// the heroes of both teams.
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
		// After the clear, the manager's heroes are exactly those read from the second team's
		// lines.
		team2.addAll(charactersManagement.getHeroes());
	}

	/**
	 * Reads the bundled tutorial team into the manager and, unless team1 is the manager's own
	 * heroes list, copies the heroes into team1 as well.
	 */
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
			thisLine = bufferedReader.readLine();
			// The first two lines must be the sizes written by writeGrid; a team.atm in the
			// character-only layout makes parseInt throw here.
			int sizeX = Integer.parseInt(thisLine);
			int sizeY = Integer.parseInt(bufferedReader.readLine());
			int[][] saved = readGrid(bufferedReader, sizeX, sizeY);
			// Rows are copied into the caller's grid instead of replacing it, so references the
			// caller already holds see the loaded cells; only the first sizeY entries of each of
			// the first sizeX rows change.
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
	 * Parses the six header lines that writeVsMatchProperties writes, in the same order, into a
	 * MatchProperties, or returns null if the source cannot be opened or read. Lines after the
	 * header are left unread.
	 */
	public static MatchProperties readVsMatchFromFile(Context context,
			int vsMatchType, int campaignNumber) {
		try {
			BufferedReader bufferedReader = getMatch(context, vsMatchType,
					campaignNumber);
			int sizeX = Integer.parseInt(bufferedReader.readLine());
			int sizeY = Integer.parseInt(bufferedReader.readLine());
			int nrObstacles = Integer.parseInt(bufferedReader.readLine());
			int nrCharacters = Integer.parseInt(bufferedReader.readLine());
			int background = Integer.parseInt(bufferedReader.readLine());
			// Boolean.parseBoolean yields true only for the text true, ignoring case, so any other
			// line, including a missing one, gives false.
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

	/**
	 * Writes the versus match header to vs.atm, the file getMatch opens for type 0, with the
	 * random flag fixed at false.
	 */
	public static void writeMatchWithAttributesProperties(Context activity,
			int sizeX, int sizeY, int nrObstacles, int nrCharacters,
			int background) {
		BufferedWriter bufferedWriter = null;
		try {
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

	/**
	 * Writes six lines in the order readVsMatchFromFile reads them: sizeX, sizeY, nrObstacles,
	 * nrCharacters, background, random. Reordering either side breaks the other, since neither
	 * labels its lines.
	 */
	public static void writeVsMatchProperties(BufferedWriter bufferedWriter,
			int sizeX, int sizeY, int nrObstacles, int nrCharacters,
			int background, boolean random) throws IOException {
		bufferedWriter.write(String.valueOf(sizeX));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(sizeY));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(nrObstacles));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(nrCharacters));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(background));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(random));
		bufferedWriter.newLine();
	}

	/**
	 * Maps a campaign number to its raw resource id: twenty campaigns, fifty missions and fifty
	 * plus missions, 120 cases in all. An unknown number leaves the -1 start value, which
	 * readCampaignFromFile then hands to openRawResource as a resource id.
	 */
	public static int getCampaign(int campaignNumber) {
		int campaignResource = -1;
		switch (campaignNumber) {
		case Constants.CAMPAIGN_NUMBER_1:
			campaignResource = R.raw.campaign1;
			break;
		case Constants.CAMPAIGN_NUMBER_2:
			campaignResource = R.raw.campaign2;
			break;
		case Constants.CAMPAIGN_NUMBER_3:
			campaignResource = R.raw.campaign3;
			break;
		case Constants.CAMPAIGN_NUMBER_4:
			campaignResource = R.raw.campaign4;
			break;
		case Constants.CAMPAIGN_NUMBER_5:
			campaignResource = R.raw.campaign5;
			break;
		case Constants.CAMPAIGN_NUMBER_6:
			campaignResource = R.raw.campaign6;
			break;
		case Constants.CAMPAIGN_NUMBER_7:
			campaignResource = R.raw.campaign7;
			break;
		case Constants.CAMPAIGN_NUMBER_8:
			campaignResource = R.raw.campaign8;
			break;
		case Constants.CAMPAIGN_NUMBER_9:
			campaignResource = R.raw.campaign9;
			break;
		case Constants.CAMPAIGN_NUMBER_10:
			campaignResource = R.raw.campaign10;
			break;
		case Constants.CAMPAIGN_NUMBER_11:
			campaignResource = R.raw.campaign11;
			break;
		case Constants.CAMPAIGN_NUMBER_12:
			campaignResource = R.raw.campaign12;
			break;
		case Constants.CAMPAIGN_NUMBER_13:
			campaignResource = R.raw.campaign13;
			break;
		case Constants.CAMPAIGN_NUMBER_14:
			campaignResource = R.raw.campaign14;
			break;
		case Constants.CAMPAIGN_NUMBER_15:
			campaignResource = R.raw.campaign15;
			break;
		case Constants.CAMPAIGN_NUMBER_16:
			campaignResource = R.raw.campaign16;
			break;
		case Constants.CAMPAIGN_NUMBER_17:
			campaignResource = R.raw.campaign17;
			break;
		case Constants.CAMPAIGN_NUMBER_18:
			campaignResource = R.raw.campaign18;
			break;
		case Constants.CAMPAIGN_NUMBER_19:
			campaignResource = R.raw.campaign19;
			break;
		case Constants.CAMPAIGN_NUMBER_20:
			campaignResource = R.raw.campaign20;
			break;

		case Constants.CAMPAIGN_MISSION_NUMBER_0:
			campaignResource = R.raw.mission0;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_1:
			campaignResource = R.raw.mission1;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_2:
			campaignResource = R.raw.mission2;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_3:
			campaignResource = R.raw.mission3;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_4:
			campaignResource = R.raw.mission4;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_5:
			campaignResource = R.raw.mission5;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_6:
			campaignResource = R.raw.mission6;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_7:
			campaignResource = R.raw.mission7;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_8:
			campaignResource = R.raw.mission8;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_9:
			campaignResource = R.raw.mission9;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_10:
			campaignResource = R.raw.mission10;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_11:
			campaignResource = R.raw.mission11;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_12:
			campaignResource = R.raw.mission12;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_13:
			campaignResource = R.raw.mission13;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_14:
			campaignResource = R.raw.mission14;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_15:
			campaignResource = R.raw.mission15;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_16:
			campaignResource = R.raw.mission16;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_17:
			campaignResource = R.raw.mission17;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_18:
			campaignResource = R.raw.mission18;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_19:
			campaignResource = R.raw.mission19;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_20:
			campaignResource = R.raw.mission20;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_21:
			campaignResource = R.raw.mission21;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_22:
			campaignResource = R.raw.mission22;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_23:
			campaignResource = R.raw.mission23;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_24:
			campaignResource = R.raw.mission24;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_25:
			campaignResource = R.raw.mission25;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_26:
			campaignResource = R.raw.mission26;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_27:
			campaignResource = R.raw.mission27;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_28:
			campaignResource = R.raw.mission28;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_29:
			campaignResource = R.raw.mission29;
			break;

		case Constants.CAMPAIGN_MISSION_NUMBER_30:
			campaignResource = R.raw.mission30;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_31:
			campaignResource = R.raw.mission31;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_32:
			campaignResource = R.raw.mission32;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_33:
			campaignResource = R.raw.mission33;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_34:
			campaignResource = R.raw.mission34;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_35:
			campaignResource = R.raw.mission35;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_36:
			campaignResource = R.raw.mission36;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_37:
			campaignResource = R.raw.mission37;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_38:
			campaignResource = R.raw.mission38;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_39:
			campaignResource = R.raw.mission39;
			break;

		case Constants.CAMPAIGN_MISSION_NUMBER_40:
			campaignResource = R.raw.mission40;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_41:
			campaignResource = R.raw.mission41;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_42:
			campaignResource = R.raw.mission42;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_43:
			campaignResource = R.raw.mission43;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_44:
			campaignResource = R.raw.mission44;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_45:
			campaignResource = R.raw.mission45;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_46:
			campaignResource = R.raw.mission46;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_47:
			campaignResource = R.raw.mission47;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_48:
			campaignResource = R.raw.mission48;
			break;
		case Constants.CAMPAIGN_MISSION_NUMBER_49:
			campaignResource = R.raw.mission49;
			break;

		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_0:
			campaignResource = R.raw.mission_plus_0;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_1:
			campaignResource = R.raw.mission_plus_1;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_2:
			campaignResource = R.raw.mission_plus_2;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_3:
			campaignResource = R.raw.mission_plus_3;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_4:
			campaignResource = R.raw.mission_plus_4;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_5:
			campaignResource = R.raw.mission_plus_5;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_6:
			campaignResource = R.raw.mission_plus_6;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_7:
			campaignResource = R.raw.mission_plus_7;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_8:
			campaignResource = R.raw.mission_plus_8;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_9:
			campaignResource = R.raw.mission_plus_9;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_10:
			campaignResource = R.raw.mission_plus_10;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_11:
			campaignResource = R.raw.mission_plus_11;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_12:
			campaignResource = R.raw.mission_plus_12;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_13:
			campaignResource = R.raw.mission_plus_13;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_14:
			campaignResource = R.raw.mission_plus_14;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_15:
			campaignResource = R.raw.mission_plus_15;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_16:
			campaignResource = R.raw.mission_plus_16;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_17:
			campaignResource = R.raw.mission_plus_17;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_18:
			campaignResource = R.raw.mission_plus_18;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_19:
			campaignResource = R.raw.mission_plus_19;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_20:
			campaignResource = R.raw.mission_plus_20;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_21:
			campaignResource = R.raw.mission_plus_21;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_22:
			campaignResource = R.raw.mission_plus_22;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_23:
			campaignResource = R.raw.mission_plus_23;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_24:
			campaignResource = R.raw.mission_plus_24;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_25:
			campaignResource = R.raw.mission_plus_25;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_26:
			campaignResource = R.raw.mission_plus_26;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_27:
			campaignResource = R.raw.mission_plus_27;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_28:
			campaignResource = R.raw.mission_plus_28;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_29:
			campaignResource = R.raw.mission_plus_29;
			break;

		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_30:
			campaignResource = R.raw.mission_plus_30;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_31:
			campaignResource = R.raw.mission_plus_31;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_32:
			campaignResource = R.raw.mission_plus_32;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_33:
			campaignResource = R.raw.mission_plus_33;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_34:
			campaignResource = R.raw.mission_plus_34;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_35:
			campaignResource = R.raw.mission_plus_35;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_36:
			campaignResource = R.raw.mission_plus_36;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_37:
			campaignResource = R.raw.mission_plus_37;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_38:
			campaignResource = R.raw.mission_plus_38;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_39:
			campaignResource = R.raw.mission_plus_39;
			break;

		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_40:
			campaignResource = R.raw.mission_plus_40;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_41:
			campaignResource = R.raw.mission_plus_41;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_42:
			campaignResource = R.raw.mission_plus_42;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_43:
			campaignResource = R.raw.mission_plus_43;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_44:
			campaignResource = R.raw.mission_plus_44;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_45:
			campaignResource = R.raw.mission_plus_45;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_46:
			campaignResource = R.raw.mission_plus_46;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_47:
			campaignResource = R.raw.mission_plus_47;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_48:
			campaignResource = R.raw.mission_plus_48;
			break;
		case Constants.CAMPAIGN_MISSION_PLUS_NUMBER_49:
			campaignResource = R.raw.mission_plus_49;
			break;

		}
		return campaignResource;
	}

	/**
	 * Loads a bundled campaign or mission by number, filling the manager with its characters and
	 * returning the board and header values, or null if the read fails with an I/O error.
	 */
	public static CampaignProperties readCampaignFromFile(Context context,
			CharacterManagement charactersManagement, int campaignNumber) {
		BufferedReader bufferedReader = null;
		try {
			// openRawResource gets the id from getCampaign, so the campaign number must be one of
			// that method's 120 listed constants.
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
	/**
	 * Same as readCampaignFromFile for the fixed tutorial resource.
	 */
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
	/**
	 * Loads a user-made campaign from the created file written by writeGeneratedMatch; a missing
	 * file prints its trace and returns null.
	 */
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
	 * Returns the path of the created file inside the app's private files directory without
	 * opening it, so a File comes back whether or not that campaign was ever saved.
	 */
	public static File getFileToSendEmail(Context context, int campaignNumber)
			throws FileNotFoundException {
		return context.getFileStreamPath(getEditFile(campaignNumber));
	}

	/**
	 * Reports whether the created file can be opened. available() never returns a negative count,
	 * so once openFileInput succeeds the answer is true, even for an empty file; a missing file
	 * gives false.
	 */
	public static boolean checkExistsEditCampaignFromFile(Context context,
			int campaignNumber) {
		try {
			InputStream in = context.openFileInput(getEditFile(campaignNumber));
			if (in != null && in.available() >= 0) {
				in.close();
				return true;

			}
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return false;
	}

	/**
	 * Returns true without looking at deleteFile's own result, so true does not mean that a file
	 * existed or was removed.
	 */
	public static boolean deleteEditCampaignFromFile(Context context,
			int campaignNumber) {
		context.deleteFile(getEditFile(campaignNumber));
		return true;
	}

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
		// readGrid consumes exactly sizeX*sizeY lines, so the loop below starts on the first
		// character line.
		int[][] grid = readGrid(bufferedReader, sizeX, sizeY);
		while ((thisLine = bufferedReader.readLine()) != null) {
			// Every remaining line is taken as a character; a blank line has no tokens, so
			// nextToken in readCharacter would throw on it.
			readCharacter(thisLine, characterManagement, true);
		}
		bufferedReader.close();
		return new CampaignProperties(grid, sizeX, sizeY, numberOfPlayers,
				startX, startY, endX, endY, background);
	}

	/**
	 * Serialises one character as a semicolon-separated line with x and y written as 0: type code,
	 * name, attack, attack range, hit rate, max HP, movement, type, priority, 0, 0, level, created
	 * page, created position, experience. setCharacterStats reads the fields back in this order.
	 */
	public static void writeCharacterWithoutPosition(Character character,
			BufferedWriter bufferedWriter) throws IOException {
		// The tests are independent ifs, so the line starts with a single type code only when the
		// object is an instance of exactly one listed class, and readCharacter parses just one
		// leading code. Together the tests cover the same twenty-one codes that readCharacter
		// switches on.
		if(character instanceof Knight){
			bufferedWriter.write(Constants.CHARACTER_TYPE_KNIGHT + ";");
		}
		if(character instanceof Archer){
			bufferedWriter.write(Constants.CHARACTER_TYPE_ARCHER + ";");
		}
		if(character instanceof Mage){
			bufferedWriter.write(Constants.CHARACTER_TYPE_MAGE + ";");
		}
		if(character instanceof Healer){
			bufferedWriter.write(Constants.CHARACTER_TYPE_HEALER + ";");
		}
		if(character instanceof Biker){
			bufferedWriter.write(Constants.CHARACTER_TYPE_BIKER + ";");
		}
		if(character instanceof Breeder){
			bufferedWriter.write(Constants.CHARACTER_TYPE_BREEDER + ";");
		}
		if(character instanceof SpaceTimeMage){
			bufferedWriter.write(Constants.CHARACTER_TYPE_SPACE_TIME_MAGE + ";");
		}
		if(character instanceof Ninja){
			bufferedWriter.write(Constants.CHARACTER_TYPE_NINJA + ";");
		}
		if(character instanceof Crab){
			bufferedWriter.write(Constants.ENEMY_TYPE_CRAB + ";");
		}
		if(character instanceof Snake){
			bufferedWriter.write(Constants.ENEMY_TYPE_SNAKE + ";");
		}
		if(character instanceof Ostrich){
			bufferedWriter.write(Constants.ENEMY_TYPE_OSTRICH + ";");
		}
		if(character instanceof Hydra){
			bufferedWriter.write(Constants.ENEMY_TYPE_HYDRA + ";");
		}
		if(character instanceof Boss){
			bufferedWriter.write(Constants.ENEMY_TYPE_BOSS + ";");
		}
		if(character instanceof Armadillo){
			bufferedWriter.write(Constants.ENEMY_TYPE_ARMA + ";");
		}
		if(character instanceof Spider){
			bufferedWriter.write(Constants.ENEMY_TYPE_SPIDER + ";");
		}
		if(character instanceof Cyclops){
			bufferedWriter.write(Constants.ENEMY_TYPE_CYCLOPS + ";");
		}
		if(character instanceof BlobLarge){
			bufferedWriter.write(Constants.ENEMY_TYPE_BLOB_LARGE + ";");
		}
		if(character instanceof BlobMedium){
			bufferedWriter.write(Constants.ENEMY_TYPE_BLOB_MEDIUM + ";");
		}
		if(character instanceof BlobSmall){
			bufferedWriter.write(Constants.ENEMY_TYPE_BLOB_SMALL + ";");
		}
		if(character instanceof EnemySource){
			bufferedWriter.write(Constants.ENEMY_TYPE_SOURCE + ";");
		}
		if(character instanceof Mushroom){
			bufferedWriter.write(Constants.ENEMY_TYPE_MUSHROOM + ";");
		}
		// Fields are joined with ';' and split by StringTokenizer, which drops empty tokens, so a
		// name must be non-empty and contain no semicolon, or every later field shifts by one.
		bufferedWriter.write(character.getName()+";");
		// The numeric getters must produce integer text, since setCharacterStats parses each of
		// these fields with Integer.parseInt.
		bufferedWriter.write(character.getAttack() + ";");
		bufferedWriter.write(character.getAttackRange() + ";");
		bufferedWriter.write(character.getHitRate() + ";");
		bufferedWriter.write(character.getMaxHp() + ";");
		bufferedWriter.write(character.getMovement()+";");
		bufferedWriter.write(character.getType()+";");
		bufferedWriter.write(character.getPriority()+";");
		// The two zeros fill the x and y slots so the field count matches the positioned form and
		// one parser reads both; characters loaded from these lines get position 0,0.
		bufferedWriter.write("0;");
		bufferedWriter.write("0;");
		bufferedWriter.write(character.getLevel()+";");
		bufferedWriter.write(character.getCreatedPage()+";");
		bufferedWriter.write(character.getCreatedPosition()+";");
		// The last field has no trailing separator; newLine ends the record.
		bufferedWriter.write(character.getExperience()+"");
		bufferedWriter.newLine();
	}

	/**
	 * This reads sizeX*sizeY lines, one cell per line, outer loop x (i), inner loop y (j). For
	 * example, a 3x2 grid takes six lines. A non-number line throws NumberFormatException, and a
	 * missing line passes null to parseInt, which also throws.
	 */
	public static int[][] readGrid(BufferedReader bufferedReader, int sizeX,
			int sizeY) {
		int position = 0;
		int[][] grid = new int[sizeX][sizeY];
		for (int i = 0; i < sizeX; i++) {
			for (int j = 0; j < sizeY; j++) {
				try {
					// Each cell line must hold one integer; readLine strips the line ending, so a
					// cell written by writeGrid parses back as written.
					grid[i][j] = Integer.parseInt(bufferedReader.readLine());
					position++;
				} catch (IOException e) {
					// An IOException discards the partly filled grid and returns null, so callers
					// receive null instead of a board.
					return null;
				}
			}
		}
		return grid;
	}

	/**
	 * Reads exactly NUMBER_OF_MISSIONS lines, one flag each, however many lines the file holds.
	 */
	public static boolean[] readMissions(BufferedReader bufferedReader) {
		boolean[] missions = new boolean[Constants.NUMBER_OF_MISSIONS];
		for (int i = 0; i < Constants.NUMBER_OF_MISSIONS; i++) {
			try {
				// parseBoolean(null) is false, so a file shorter than the mission count loads with
				// the missing missions unset instead of failing.
				missions[i] = Boolean.parseBoolean(bufferedReader.readLine());
			} catch (IOException e) {
				return null;
			}
		}
		return missions;
	}

	/**
	 * Same line layout as writeCharacterWithoutPosition, except that the character's real x and y
	 * fill the two slots after priority; used for boards, meaning saved matches and created
	 * campaigns, where placement matters.
	 */
	public static void writeCharacterWithPosition(Character character,
			BufferedWriter bufferedWriter) throws IOException {
		if(character instanceof Knight){
			bufferedWriter.write(Constants.CHARACTER_TYPE_KNIGHT + ";");
		}
		if(character instanceof Archer){
			bufferedWriter.write(Constants.CHARACTER_TYPE_ARCHER + ";");
		}
		if(character instanceof Mage){
			bufferedWriter.write(Constants.CHARACTER_TYPE_MAGE + ";");
		}
		if(character instanceof Healer){
			bufferedWriter.write(Constants.CHARACTER_TYPE_HEALER + ";");
		}
		if(character instanceof Biker){
			bufferedWriter.write(Constants.CHARACTER_TYPE_BIKER + ";");
		}
		if(character instanceof Breeder){
			bufferedWriter.write(Constants.CHARACTER_TYPE_BREEDER + ";");
		}
		if(character instanceof SpaceTimeMage){
			bufferedWriter.write(Constants.CHARACTER_TYPE_SPACE_TIME_MAGE + ";");
		}
		if(character instanceof Ninja){
			bufferedWriter.write(Constants.CHARACTER_TYPE_NINJA + ";");
		}
		if(character instanceof Crab){
			bufferedWriter.write(Constants.ENEMY_TYPE_CRAB + ";");
		}
		if(character instanceof Snake){
			bufferedWriter.write(Constants.ENEMY_TYPE_SNAKE + ";");
		}
		if(character instanceof Ostrich){
			bufferedWriter.write(Constants.ENEMY_TYPE_OSTRICH + ";");
		}
		if(character instanceof Hydra){
			bufferedWriter.write(Constants.ENEMY_TYPE_HYDRA + ";");
		}
		if(character instanceof Boss){
			bufferedWriter.write(Constants.ENEMY_TYPE_BOSS + ";");
		}
		if(character instanceof Armadillo){
			bufferedWriter.write(Constants.ENEMY_TYPE_ARMA + ";");
		}
		if(character instanceof Spider){
			bufferedWriter.write(Constants.ENEMY_TYPE_SPIDER + ";");
		}
		if(character instanceof Cyclops){
			bufferedWriter.write(Constants.ENEMY_TYPE_CYCLOPS + ";");
		}
		if(character instanceof BlobLarge){
			bufferedWriter.write(Constants.ENEMY_TYPE_BLOB_LARGE + ";");
		}
		if(character instanceof BlobMedium){
			bufferedWriter.write(Constants.ENEMY_TYPE_BLOB_MEDIUM + ";");
		}
		if(character instanceof BlobSmall){
			bufferedWriter.write(Constants.ENEMY_TYPE_BLOB_SMALL + ";");
		}
		if(character instanceof EnemySource){
			bufferedWriter.write(Constants.ENEMY_TYPE_SOURCE + ";");
		}
		if(character instanceof Mushroom){
			bufferedWriter.write(Constants.ENEMY_TYPE_MUSHROOM + ";");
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
	 * Writes sizeX and sizeY on their own lines, then each cell on its own line. readGrid expects
	 * only the cells, so readers consume the two size lines first, as readMatchFromFile and
	 * readStandardCampaignProperties do.
	 */
	public static void writeGrid(int[][] grid,
			BufferedWriter bufferedWriter, int sizeX, int sizeY)
			throws IOException {
		bufferedWriter.write(String.valueOf(sizeX));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(sizeY));
		bufferedWriter.newLine();
		// Outer loop over x, inner loop over y, matching readGrid: in a 2x2 grid the order is
		// [0][0], [0][1], [1][0], [1][1].
		for (int i = 0; i < sizeX; i++)
			for (int j = 0; j < sizeY; j++) {
				bufferedWriter.write(String.valueOf(grid[i][j]));
				bufferedWriter.newLine();
			}

	}

	/**
	 * One line per flag, written as true or false, the text readMissions parses back.
	 */
	public static void writeMissions(boolean[] missions,
			BufferedWriter bufferedWriter) throws IOException {
		for (int i = 0; i < missions.length; i++) {
			bufferedWriter.write(String.valueOf(missions[i]));
			bufferedWriter.newLine();
		}

	}

	/**
	 * Writes the first six header lines of the campaign layout; readStandardCampaignProperties
	 * reads numberOfCharacters back as its player count, and writeGrid must follow directly with
	 * the sizes and cells.
	 */
	public static void writeCampaignProperties(BufferedWriter bufferedWriter,
			int numberOfCharacters, int startX, int startY, int endX, int endY,
			int background) throws IOException {
		bufferedWriter.write(String.valueOf(background));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(numberOfCharacters));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(startX));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(startY));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(endX));
		bufferedWriter.newLine();
		bufferedWriter.write(String.valueOf(endY));
		bufferedWriter.newLine();
	}
	/**
	 * Parses one character line: the first token chooses which add method of the manager creates
	 * the object, and setCharacterStats fills in the rest from the same tokenizer. Callers here
	 * collect the characters from the manager's lists afterwards and ignore the returned
	 * reference.
	 */
	public static Character readCharacter(String line,
			CharacterManagement charactersManagement, boolean withPosition)
			throws IOException {

		// StringTokenizer skips empty fields, so ';;' counts as a single separator; this is why
		// names written by the character writers must be non-empty.
		StringTokenizer tokenizer = new StringTokenizer(line, ";");
		Character character = null;
		// The leading code must be an integer; it only selects the class to build and is separate
		// from the type field that setCharacterStats reads later.
		int type = Integer.parseInt(tokenizer.nextToken());
		switch (type) {
		default:
			break;
		case Constants.CHARACTER_TYPE_KNIGHT:
			// The empty name passed here is replaced by setCharacterStats from the line's second
			// token.
			character = charactersManagement.addKnight(null, "", -1, -1, null);
			break;
		case Constants.CHARACTER_TYPE_ARCHER:
			character = charactersManagement.addArcher(null, "", -1, -1, null);
			break;
		case Constants.CHARACTER_TYPE_MAGE:
			character = charactersManagement.addMage(null, "", -1, -1, null);
			break;
		case Constants.CHARACTER_TYPE_HEALER:
			character = charactersManagement.addHealer(null, "", -1, -1, null);
			break;
		case Constants.CHARACTER_TYPE_BIKER:
			character = charactersManagement.addBiker(null, "", -1, -1, null);
			break;
		case Constants.CHARACTER_TYPE_BREEDER:
			character = charactersManagement.addBreeder(null, "", -1, -1, null);
			break;
		case Constants.CHARACTER_TYPE_SPACE_TIME_MAGE:
			character = charactersManagement.addSpaceTimeMage(null, "", -1, -1,
					null);
			break;
		case Constants.CHARACTER_TYPE_NINJA:
			character = charactersManagement.addNinja(null, "", -1, -1, null);
			break;
		case Constants.ENEMY_TYPE_CYCLOPS:
			character = charactersManagement.addCyclops(null, "", -1, -1, null);
			break;
		case Constants.ENEMY_TYPE_CRAB:
			character = charactersManagement.addCrab(null, "", -1, -1, null);
			break;
		case Constants.ENEMY_TYPE_SNAKE:
			character = charactersManagement.addSnake(null, "", -1, -1, null);
			break;
		case Constants.ENEMY_TYPE_OSTRICH:
			character = charactersManagement.addOstrich(null, "", -1, -1, null);
			break;
		case Constants.ENEMY_TYPE_BOSS:
			character = charactersManagement.addBoss(null, "", -1, -1, null);
			break;
		case Constants.ENEMY_TYPE_ARMA:
			character = charactersManagement.addArmadillo(null, "", -1, -1,
					null);
			break;
		case Constants.ENEMY_TYPE_SOURCE:
			character = charactersManagement.addEnemySource(null, "", -1, -1,
					null);
			break;
		case Constants.ENEMY_TYPE_BLOB_LARGE:
			character = charactersManagement.addBlobLarge(null, "", -1, -1,
					null);
			break;
		case Constants.ENEMY_TYPE_BLOB_MEDIUM:
			character = charactersManagement.addBlobMedium(null, "", -1, -1,
					null);
			break;
		case Constants.ENEMY_TYPE_BLOB_SMALL:
			character = charactersManagement.addBlobSmall(null, "", -1, -1,
					null);
			break;
		case Constants.ENEMY_TYPE_SPIDER:
			character = charactersManagement.addSpider(null, "", -1, -1, null);
			break;
		case Constants.ENEMY_TYPE_MUSHROOM:
			character = charactersManagement.addMushroom(null, "", -1, -1, null);
			break;
		case Constants.ENEMY_TYPE_HYDRA:
			character = charactersManagement.addHydra(null, "", -1, -1, null);
			break;
		}
		// The tokenizer has already consumed the type code, so setCharacterStats starts at the
		// name.
		return setCharacterStats(character, tokenizer);

	}

	/**
	 * Reads the eight required fields, name through priority, then up to six optional ones in
	 * nested groups: x and y together, level, created page and created position together, then
	 * experience. A line that ends after a group keeps, for the later fields, the values the add
	 * method gave, so shorter lines still load.
	 */
	public static Character setCharacterStats(Character character,
			StringTokenizer tokenizer) {
		character.setName(tokenizer.nextToken());
		character.setAttack(Integer.parseInt(tokenizer.nextToken()));

		character.setAttackRange(Integer.parseInt(tokenizer.nextToken()));
		character.setHitRate(Integer.parseInt(tokenizer.nextToken()));

		character.setMaxHp(Integer.parseInt(tokenizer.nextToken()));
		// HP is set to max HP, so each loaded character starts at full health; neither writer
		// stores current HP.
		character.setHp(character.getMaxHp());
		character.setMovement(Integer.parseInt(tokenizer.nextToken()));
		
		character.setType(Integer.parseInt(tokenizer.nextToken()));
		character.setPriority(Integer.parseInt(tokenizer.nextToken()));
		// x and y are read as a pair, so a line with x but no y throws NoSuchElementException; the
		// same holds for created page and created position below.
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
