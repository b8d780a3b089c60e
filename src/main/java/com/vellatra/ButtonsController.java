package com.vellatra;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.util.ArrayList;

import jobs.BreededCharacter;
import jobs.Breeder;
import jobs.Healer;
import jobs.Hero;
import jobs.Knight;
import jobs.Mage;
import jobs.Ninja;
import jobs.NinjaCopy;
import jobs.SpaceTimeMage;

import com.vellatra.util.Constants;

/**
 * Keeps the action menu for the selected hero as a list of integer button codes and turns each
 * code into its icon. setButtons rebuilds the list from the hero's type. magicButtons and
 * breedableCharactersButtons replace it with wait and cancel followed by sub-options.
 * translateCodeToBitmap maps a code to one of the bitmaps decoded once in the constructor, or to a
 * captured character's portrait. The breedable-character code can only be translated after
 * breedableCharactersButtons has filled the portrait list.
 */
public class ButtonsController {

	private int characterToBreedSelected;
	/**
	 * Portraits in the order of the captured characters last passed to breedableCharactersButtons;
	 * null until that method first runs.
	 */
	private ArrayList<Bitmap> charactersToBreed = null;

	/**
	 * Button codes in display order. getButtons hands out this same list, and
	 * setButtons(ArrayList) swaps in the caller's list without copying it.
	 */
	protected ArrayList<Integer> buttons = new ArrayList<Integer>();
	private Bitmap hourglass;
	private Bitmap cancel;
	private Bitmap magic;
	private Bitmap scissors;
	private Bitmap paper;
	private Bitmap rock;
	private Bitmap heal;
	private Bitmap net;
	private Bitmap egg;
	private Bitmap portal;
	private Bitmap speed_up;
	private Bitmap speed_down;
	private Bitmap copy;
	private Bitmap dissappear;
	private Bitmap shield;
	private Bitmap antidote;

	/**
	 * Every icon is decoded once with the same Options, so any sampling or bitmap config set there
	 * applies to all of them.
	 */
	public ButtonsController(Resources resources, Options options) {
		this.hourglass = BitmapFactory.decodeResource(resources, R.drawable.hourglass, options);
		this.cancel = BitmapFactory.decodeResource(resources, R.drawable.cancel, options);
		this.magic = BitmapFactory.decodeResource(resources, R.drawable.magic, options);
		this.scissors = BitmapFactory.decodeResource(resources, R.drawable.scissors, options);
		this.paper = BitmapFactory.decodeResource(resources, R.drawable.paper, options);
		this.rock = BitmapFactory.decodeResource(resources, R.drawable.rock, options);
		this.heal = BitmapFactory.decodeResource(resources, R.drawable.heal, options);
		this.net = BitmapFactory.decodeResource(resources, R.drawable.net, options);
		this.egg = BitmapFactory.decodeResource(resources, R.drawable.egg, options);
		this.portal = BitmapFactory.decodeResource(resources, R.drawable.portal, options);
		this.speed_up = BitmapFactory.decodeResource(resources, R.drawable.speed_up, options);
		this.speed_down = BitmapFactory.decodeResource(resources, R.drawable.speed_down, options);
		this.copy = BitmapFactory.decodeResource(resources, R.drawable.copy, options);
		this.dissappear = BitmapFactory.decodeResource(resources, R.drawable.dissappear, options);
		this.shield = BitmapFactory.decodeResource(resources, R.drawable.shield, options);
		this.antidote = BitmapFactory.decodeResource(resources, R.drawable.antidote, options);
	}

	public int getCharacterToBreedSelected() {
		return characterToBreedSelected;
	}

	public void setCharacterToBreedSelected(int characterToBreedSelected) {
		this.characterToBreedSelected = characterToBreedSelected;
	}

	/**
	 * Wait is always first. Ability buttons are added only while isHasAttacked is false. The type
	 * checks are independent, so a hero matching several types gets each group, in the order
	 * written.
	 */
	public void setButtons(Hero hero, ArrayList<Character> capturedCharacters, ArrayList<Hero> team,
			ArrayList<Character> cementery) {
		this.buttons.clear();
		buttons.add(Constants.BUTTON_WAIT);// Wait button
		if (!hero.isHasAttacked()) {
			// A BreededCharacter wrapping a Hero is replaced by the wrapped hero, so the buttons
			// follow the inner character's type.
			if (hero instanceof BreededCharacter && ((BreededCharacter) hero).getCharacter() instanceof Hero) {
				hero = (Hero) ((BreededCharacter) hero).getCharacter();
			}

			if (hero instanceof SpaceTimeMage) {
				buttons.add(Constants.BUTTON_SPEED_UP);
				buttons.add(Constants.BUTTON_SPEED_DOWN);
				buttons.add(Constants.BUTTON_TELEPORT);
			}

			if (hero instanceof Mage) {
				buttons.add(Constants.BUTTON_MAGIC);
			}
			if (hero instanceof Knight) {
				buttons.add(Constants.BUTTON_SHIELD);
			}
			if (hero instanceof Healer) {
				buttons.add(Constants.BUTTON_HEAL);
				buttons.add(Constants.BUTTON_ANTIDOTE);
			}
			// NinjaCopy instances are excluded, so a copy gets neither the disappear nor the copy
			// button.
			if (hero instanceof Ninja && !(hero instanceof NinjaCopy)) {
				buttons.add(Constants.BUTTON_DISSAPPEAR);
				buttons.add(Constants.BUTTON_COPY);
			}
			if (hero instanceof Breeder) {
				buttons.add(Constants.BUTTON_CAPTURE);
				// Egg appears only when at least one captured character exists; a null list counts
				// as none.
				if (capturedCharacters != null && !capturedCharacters.isEmpty()) {
					buttons.add(Constants.BUTTON_EGG);
				}
			}
		}
	}

	public void magicButtons(Hero hero) {
		setWaitAndCancel();
		buttons.add(Constants.BUTTON_SCISSORS);
		buttons.add(Constants.BUTTON_PAPER);
		buttons.add(Constants.BUTTON_ROCK);
	}

	/**
	 * Produces wait, cancel, then one breedable-character code per captured character. Three
	 * captured characters give five buttons, with portraits at indexes 0 to 2.
	 */
	public void breedableCharactersButtons(ArrayList<Character> capturedCharacters) {
		setWaitAndCancel();
		charactersToBreed = new ArrayList<Bitmap>();
		for (Character c : capturedCharacters) {
			buttons.add(Constants.BUTTON_BREEDABLE_CHARACTER);
			charactersToBreed.add(c.getPortrait());
		}
	}

	/**
	 * breedCharacterPosition is used only for the breedable-character code, as an index into
	 * charactersToBreed; a code without a case returns null.
	 */
	public Bitmap translateCodeToBitmap(int buttonCode, int breedCharacterPosition) {
		Bitmap translatedBitmap = null;
		switch (buttonCode) {
			case Constants.BUTTON_CANCEL :
				translatedBitmap = cancel;
				break;
			case Constants.BUTTON_WAIT :
				translatedBitmap = hourglass;
				break;
			case Constants.BUTTON_MAGIC :
				translatedBitmap = magic;
				break;
			case Constants.BUTTON_SCISSORS :
				translatedBitmap = scissors;
				break;
			case Constants.BUTTON_PAPER :
				translatedBitmap = paper;
				break;
			case Constants.BUTTON_ROCK :
				translatedBitmap = rock;
				break;
			case Constants.BUTTON_HEAL :
				translatedBitmap = heal;
				break;
			case Constants.BUTTON_CAPTURE :
				translatedBitmap = net;
				break;
			case Constants.BUTTON_EGG :
				translatedBitmap = egg;
				break;
			case Constants.BUTTON_BREEDABLE_CHARACTER :
				translatedBitmap = charactersToBreed.get(breedCharacterPosition);
				break;
			case Constants.BUTTON_TELEPORT :
				translatedBitmap = portal;
				break;
			case Constants.BUTTON_SPEED_UP :
				translatedBitmap = speed_up;
				break;
			case Constants.BUTTON_SPEED_DOWN :
				translatedBitmap = speed_down;
				break;
			case Constants.BUTTON_COPY :
				translatedBitmap = copy;
				break;
			case Constants.BUTTON_DISSAPPEAR :
				translatedBitmap = dissappear;
				break;
			case Constants.BUTTON_SHIELD :
				translatedBitmap = shield;
				break;
			case Constants.BUTTON_ANTIDOTE :
				translatedBitmap = antidote;
				break;
		}

		return translatedBitmap;
	}

	/**
	 * Clears the list first, so each menu built on top of it starts without buttons from the
	 * previous menu.
	 */
	public void setWaitAndCancel() {
		buttons.clear();
		buttons.add(Constants.BUTTON_WAIT);
		buttons.add(Constants.BUTTON_CANCEL);
	}

	public ArrayList<Integer> getButtons() {
		return buttons;
	}

	/**
	 * Stores the reference, so later clear and add calls here change the caller's list as well.
	 */
	public void setButtons(ArrayList<Integer> buttons) {
		this.buttons = buttons;
	}

}
