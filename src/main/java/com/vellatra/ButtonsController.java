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

/**
 * Keeps the integer codes of the action buttons currently on screen and turns each code into its
 * icon. The code order in buttons is the order in which they are shown.
 */
public class ButtonsController {

	private int characterToBreedSelected;
	private ArrayList<Bitmap> charactersToBreed = null;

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

	public void setButtons(Hero hero, ArrayList<Character> capturedCharacters, ArrayList<Hero> team,
			ArrayList<Character> cementery) {
		this.buttons.clear();
		// Code 0, Wait, is always present, even after the hero has attacked.
		buttons.add(0);// Wait button
		if (!hero.isHasAttacked()) {
			// A bred character that wraps a Hero gets the buttons of the wrapped hero's class.
			if (hero instanceof BreededCharacter && ((BreededCharacter) hero).getCharacter() instanceof Hero) {
				hero = (Hero) ((BreededCharacter) hero).getCharacter();
			}

			// The instanceof checks are not exclusive, so a class that matches several of them
			// collects every matching set.
			if (hero instanceof SpaceTimeMage) {
				buttons.add(11);
				buttons.add(12);
				buttons.add(10);
			}

			if (hero instanceof Mage) {
				buttons.add(2);
			}
			if (hero instanceof Knight) {
				buttons.add(15);
			}
			if (hero instanceof Healer) {
				buttons.add(6);
				buttons.add(16);
			}
			// Copies are excluded and get no disappear or copy buttons.
			if (hero instanceof Ninja && !(hero instanceof NinjaCopy)) {
				buttons.add(14);
				buttons.add(13);
			}
			if (hero instanceof Breeder) {
				buttons.add(7);
				// The egg button, code 8, appears only when at least one captured character
				// exists.
				if (capturedCharacters != null && !capturedCharacters.isEmpty()) {
					buttons.add(8);
				}
			}
		}
	}

	/**
	 * Code 1 is Cancel, followed by the three choices 3, 4 and 5. The hero argument is not read.
	 */
	public void magicButtons(Hero hero) {
		setWaitAndCancel();
		buttons.add(3);
		buttons.add(4);
		buttons.add(5);
	}

	/**
	 * Adds one code 9 per captured character. The nth code 9 maps to charactersToBreed at index n,
	 * in the order of capturedCharacters.
	 */
	public void breedableCharactersButtons(ArrayList<Character> capturedCharacters) {
		setWaitAndCancel();
		charactersToBreed = new ArrayList<Bitmap>();
		for (Character c : capturedCharacters) {
			buttons.add(9);
			charactersToBreed.add(c.getPortrait());
		}
	}

	public Bitmap translateCodeToBitmap(int buttonCode, int breedCharacterPosition) {
		Bitmap translatedBitmap = null;
		switch (buttonCode) {
			case 1 :
				translatedBitmap = cancel;
				break;
			case 0 :
				translatedBitmap = hourglass;
				break;
			case 2 :
				translatedBitmap = magic;
				break;
			case 3 :
				translatedBitmap = scissors;
				break;
			case 4 :
				translatedBitmap = paper;
				break;
			case 5 :
				translatedBitmap = rock;
				break;
			case 6 :
				translatedBitmap = heal;
				break;
			case 7 :
				translatedBitmap = net;
				break;
			case 8 :
				translatedBitmap = egg;
				break;
			case 9 :
				// breedCharacterPosition must be a valid index into the list filled by
				// breedableCharactersButtons.
				translatedBitmap = charactersToBreed.get(breedCharacterPosition);
				break;
			case 10 :
				translatedBitmap = portal;
				break;
			case 11 :
				translatedBitmap = speed_up;
				break;
			case 12 :
				translatedBitmap = speed_down;
				break;
			case 13 :
				translatedBitmap = copy;
				break;
			case 14 :
				translatedBitmap = dissappear;
				break;
			case 15 :
				translatedBitmap = shield;
				break;
			case 16 :
				translatedBitmap = antidote;
				break;
		}

		return translatedBitmap;
	}

	/**
	 * Replaces the whole button list with Wait followed by Cancel.
	 */
	public void setWaitAndCancel() {
		buttons.clear();
		buttons.add(0);
		buttons.add(1);
	}

	public ArrayList<Integer> getButtons() {
		return buttons;
	}

	public void setButtons(ArrayList<Integer> buttons) {
		this.buttons = buttons;
	}

}
