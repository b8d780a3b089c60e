/*
 * Supplies character names from two fixed arrays, one of female names and one of male names, in
 * two ways: a uniformly random pick driven by a Random the caller passes in, or a lookup by number
 * that wraps around the array. Both ways read the same arrays, so the order of entries decides
 * which name each number returns. A Random built with a fixed seed gives the same picks for the
 * same sequence of calls. No method writes to the arrays, so every result depends only on the
 * argument and the Random's state.
 */
package com.vellatra;

import java.util.Random;

/**
 * Each instance builds its own copies of both arrays from the field initializers, and results do
 * not depend on which instance is used, so one instance is enough for any caller.
 */
public class NameDictionary {
	
	/**
	 * Female names, read by index in getRandomFemaleName and getFemaleName. The array must stay
	 * non-empty: an empty one would make nextInt throw IllegalArgumentException and the remainder
	 * in getFemaleName throw ArithmeticException. Inserting or reordering entries changes which
	 * name a given number maps to.
	 */
	private String[] femaleNamesList = {"Sandra", "Kimberly", "Sophia", "Lillian", "Elizabeth", "Anna", "Alexandra",
			"Charlotte", "Phoebe", "Carly", "Megan", "Josephine", "Natalie", "Cassidy", "Willa",
			"Eva", "Annabelle", "Hilary", "Mandy", "Henrietta", "Lydia ", "Rachael", "Angelica",
			"Sylvia", "Molly", "Veronica", "Katarina", "Hanna", "Nora", "Margaret", "Madeline",
			"Natasha", "Kiera", "Briget", "Annika", "Tiffany", "Emily", "Alice", "Isabel", "Lisa",
			"Leah", "Victoria", "Barbara", "Abigail", "Taylor", "Jennifer", "Elena", "Lindsay", "Kelly",
			"Laura", "Patricia", "Ingrid", "Tatiana", "Karolina", "Judith", "Eliza", "Donna", "Calista",
			"Jasmyn", "Madison", "Heidi", "Esmee", "Cynthia", "Laila", "Tisalina", "Magdalane", "Emmaline", "Hazel",
			"Loretta", "Payton", "Cordelia", "Samantha", "Hannah", "Lily", "Mei Lan Zhou", "Nina", "Polly", "Arden", "Katharine",
			"Stacy", "Carla", "Corinne", "Sydney", "Alison", "Violet", "Vanessa", "Penelope", "Pearl", "Natalya", "Ida",
			"Cathryn", "Carolyn", "Gail ", "Ramona", "Leila", "Linda"};
	
	/**
	 * Male names, read the same way by getRandomMaleName and getMaleName, under the same non-empty
	 * rule. Each slot is one equally likely outcome of the random pick, so a name stored in two
	 * slots is drawn twice as often as a name stored once.
	 */
	private String[] maleNamesList = {"Espinete", "Marco Delvane", "Aba", "Aba", "Abad", "Abbas", "Abel", "Abod", "Abony", "Abos",
			"Abraham", "Abran", "Absa", "Achilles", "Acsad", "Adalard", "Adalbert", "Adam", "Adelbert", "Adelmar", "Adojan", "Adolar", "Adony", "Adorjan",
			"Adrian", "Agad", "Agmand", "Agost", "Agoston", "Ajad", "Ajtony", "Akacs", "Akacsas", "Akos", "Aladar", "Alajos",
			"Alberd", "Albert", "Alberth", "Albertus", "Albin", "Alex", "Alfonz", "Alfred", "Almos", "Alpar", "Alvian", "Alvin",
			"Ambrosius", "Ambrud", "Ambrus", "Anbrus", "Anderja", "Andor", "Andras", "Andreas", "Antal", "Anthonius", "Anton", "Antonius", "Apor", "Aprod",
			"Arian", "Arkos", "Armin", "Arnold", "Aron", "Arpad", "Artur", "Asztrik", "Atad", "Atilla", "Attila", "Augustinus", "Aurel", "Azzony",
			"Bacs", "Bagamer", "Bajan", "Bajnok", "Balamber", "Balas", "Balazs", "Balind", "Balint", "Balinth", "Baltasar", "Balynth", "Ban", "Bank", "Banos", "Barabas", "Bardo", "Barna",
			"Barnabas", "Bars", "Bartalan", "Bartolomeus", "Bato", "Batony", "Bator", "Becse", "Beda", "Bede", "Bedo", "Bekeny", "Bela", "Belian", "Bence", "Benci", "Bencse", "Bendeguz", "Bene", "Benedek",
			"Benedictus", "Benjamin", "Bercel", "Berecske", "Berengar", "Bereny", "Beriszl", "Beriszlo", "Bernad", "Bernard", "Bernat", "Berta", "Bertalan", "Berto", "Bertok", "Bertold", "Bertolom", "Bese",
			"Blasius", "Bod", "Bodi", "Bodis", "Bodnar", "Bodog", "Bodony", "Bodor", "Bodvar", "Bogat", "Bogdan", "Boldizsar", "Boldysar", "Boldyszar", "Bolrobas", "Bonifac", "Borbas", "Borlobas", "Bors",
			"Boso", "Botar", "Botond", "Bottyan", "Bozsidan", "Bruno", "Buda", "Bulcsu", "Byrta", "Cato", "Clemens", "Colred", "Colric", "Colwulf", "Conhelm", "Conwulf", "Csaba", "Csak", "Csanad", "Csat", "Csatar",
			"Csatard", "Csato", "Csega", "Csego", "Cseke", "Csenge", "Csenger", "Csepan", "Csepel", "Csobad", "Csoban", "Csombor", "Csongor", "Czeller", "Cziriak",
			"Dagobert", "Dagomer", "Damjan", "Daniel", "Danos", "David", "Deli", "Demeny", "Demeter", "Demetor", "Demetre", "Demetri", "Demetrius", "Demjen", "Denes", "Devald", "Dezsa", "Dezser", "Dezso", "Dionisius",
			"Dionysius", "Ditmar", "Doman", "Dominicus", "Dominik", "Domokos", "Domonkos", "Domos", "Domotor", "Donat", "Dorman", "Dusa", "Dusan", "Dyak", "Dyenes", "Dyenos", "Dyens",
			"Ede", "Edmond", "Edomer", "Edvard", "Edvast", "Edvin", "Egbert", "Eged", "Egmont", "Egmund", "Egon", "Egyed", "Egyod", "Egyud", "Elad", "Elek", "Elemer", "Elfric", "Elfwig", "Elfwurd", "Elijas", "Ellak", "Elmar",
			"Elmo", "Elod", "Elve", "Emad", "Emanuel", "Emericus", "Emil", "Emod", "Emre", "Endre", "Enundr", "Erhard", "Erik", "Ernak", "Erno", "Ernulf", "Ernye", "Ervin", "Escwine", "Essur", "Estwan", "Ete", "Etele",
			"Ethelbald", "Ethelbert", "Ethelred", "Ethelstan", "Ethelwulf", "Fabian", "Fabianus", "Fabiusz", "Fabo", "Fabyan", "Farkas", "Felician", "Felix", "Ferdinand", "Ferenc", "Ferencs", "Ferencz", "Feri",
			"Ferko", "Filep", "Flavian", "Florian", "Floris", "Fodor", "Folkus", "Foris", "Fortunat", "Franciscus", "Fredek", "Frigyes", "Fulop", "Fylep", "Gabor", "Gabriel", "Gal", "Galos", "Gara", "Gasi",
			"Gaspar", "Gazsi", "Gazso", "Gecsi", "Geda", "Gedeon", "Gedo", "Gelerd", "Gellert", "Georgiues", "Georgius", "Gera", "Gereb", "Gergel", "Gergely", "Gergo", "Gergol", "Gergor",
			"Gerjen", "Gero", "Gerzson", "Geza", "Goran", "Gosta", "Gote", "Gregorius", "Gregory", "Gudrod", "Gujdo", "Gurgy", "Gusztav", "Gyala", "Gyarfas", "Gyaza", "Gyenes", "Gyenos", "Gyore",
			"Gyorgy", "Gyork", "Gyozo", "Gyugy", "Gyula", "Gyurka", "Gyuszi", "Harkany", "Hedvig", "Helias", "Henrik", "Herman", "Heteny", "Himfi", "Hodos", "Hollo", "Hont", "Huba", "Hugo", "Humer", "Hunor", "Ibrany", "Ierswak", "Ignac",
			"Ignacs", "Ilias", "Illes", "Imre", "Imrus", "Ince", "Iosa", "Iosanak", "Iosat", "Ipoly", "Irswack", "Istok", "Istvan", "Istwan", "Ivan", "Ivo", "Izidor", "Izsak", "Izso",
			"Jacint", "Jacobus", "Jakab", "Jakob", "Jakobus", "Jan", "Jancsi", "Jani", "Janos", "Jarfas", "Jazon", "Jena", "Jenci", "Jeno", "Jeromos", "Joannes", "Jonas", "Jonis", "Jorg", "Jorunn", "Josa", "Josae", "Josam", "Josanak", "Joska", "Josyka", "Jozsa", "Jozsef", "Jozsi", "Julian", "Jusztin", "Jutas",
			"Kabos", "Kada", "Kadosa", "Kalman", "Kalmanka", "Kan", "Kaplony", "Kapolcs", "Karacson", "Karad", "Kardos", "Karman", "Karoly", "Karsa", "Kartal", "Kaszon", "Kazmer", "Keled", "Keleman", "Kelemen", "Kellman", "Kemenes", "Kende", "Kenez", "Kerecsen", "Kereny",
			"Keresztely", "Kesza", "Keszo", "Keve", "Kileny", "Kilian", "Kincso", "Kolos", "Konrad", "Konstantin", "Kont", "Koppany", "Kornel", "Korvin", "Kosa", "Kotony", "Kowacz", "Kozma", "Kristof", "Krisztian", "Kund", "Kurt", "Laborc",
			"Ladislaus", "Ladomer", "Lajos", "Lantos", "Laos", "Larinc", "Laszlo", "Laurentius", "Laurentus", "Lazar", "Lazlo", "Lehel", "Lel", "Lenard", "Leo", "Leonard", "Leonardus", "Levente", "Lipot", "Lofwine", "Lorand", "Lorant", "Lorencz", "Lorinc", "Lorincs", "Loryncz", "Lucanian", "Lucas", "Lukac",
			"Lukacs", "Lukacz", "Lukas", "Marcell", "Margo", "Mark", "Marko", "Markos", "Markus", "Marot", "Martin", "Martinus", "Marton", "Mate", "Matey", "Matheus", "Mati", "Mattheus", "Matthias", "Matyas", "Medard", "Megyer", "Melchior",
			"Menhar", "Meniherta", "Menyerth", "Menyhert", "Michael", "Mihal", "Mihaly", "Miklos", "Miko", "Miksa", "Milan", "Molnar", "Mor", "Moric", "Moricz", "Mozes", "Myhaly", "Myklus",
			"Nandi", "Nandor", "Neci", "Nicholaus", "Niklos", "Norbert", "Nyek", "O'dimos", "Odimos", "Odon", "Oguz", "Oktavian", "Oliver", "Ompoly", "Ond", "Oramus", "Orban", "Orbo", "Oremus", "Orkeny", "Ormos", "Oros", "Ors", "Osualdus", "Oszkar", "Oszlar", "Otto", "Ozor", "Ozseb", "Ozsvard",
			"Ozsvat", "Pal", "Pali", "Palko", "Paszkal", "Patony", "Patrik", "Paulus", "Pazman", "Pellegrin", "Pentele", "Peta", "Peter", "Peterke", "Peto", "Petor", "Petre", "Petri", "Petrus", "Petur", "Philippus", "Philipus", "Pista", "Pisti", "Piusz", "Poldi", "Pongor", "Pongrac",
			"Radomer", "Rafael", "Rajmund", "Rega", "Rego", "Renato", "Rendor", "Rez", "Rezen", "Rezi", "Rezin", "Rezsa", "Rezso", "Richard", "Rikard", "Rizen", "Robert", "Robi", "Rognvald", "Rokus", "Romeo", "Rorek", "Rudolf",
			"Salamon", "Samuel", "Samuka", "Sando", "Sandor", "Sanyi", "Seba", "Sebes", "Sebestianus", "Sebestyen", "Sebo", "Sebos", "Semjen", "Sigismundus", "Simon", "Simonis", "Skjold", "Solt", "Solve", "Solyom", "Soma",
			"Stefano", "Stephanus", "Surany", "Symon", "Szabolcs", "Szalok", "Szaniszlo", "Szecsa", "Szecso", "Szemere", "Szervac", "Szesco",
			"Szever", "Szilard", "Szilveszter", "Szolat", "Szoreny", "Sztaniszlav", "Taber", "Tabor", "Tador", "Taksony", "Tamas", "Tami", "Tarcal", "Tardos", "Tarjan", "Tas", "Tayber", "Taybor", "Teofil", "Teteny", "Thomas", "Tibor", "Tiborc", "Tihamer", "Timot",
			"Timur", "Titusz", "Tivadar", "Tobias", "Todor", "Tohotom", "Tomaj", "Tomas", "Tomor", "Ubul", "Ugod", "Ugor", "Ugron", "Ulrik", "Upor", "Uros", "Uzor", "Vajk", "Valentin", "Valentinus",
			"Valer", "Vallentinus", "Valter", "Varady", "Varkony", "Varsany", "Vayk", "Vazsony", "Vazul", "Vencel", "Vendel", "Vid", "Vida", "Vidor", "Vidos", "Viktor", "Villo", "Vilmos", "Vince", "Vincentius", "Vincse", "Vincze", "Virgil", "Vitaris", "Vitaros", "Vitez", "Vrbanus",
			"Vtalyus", "Vyncze", "Wytalyius", "Yakab", "Zador", "Zagon", "Zajzon", "Zakarias", "Zalan", "Zamor", "Zarand", "Zeka", "Zeko", "Zeno", "Zerind", "Zeteny", "Zoard", "Zobor", "Zoltan", "Zombor", "Zoran", "Zsigmond", "Zsolt", "Zsombor"};
	
	/**
	 * Draws one name with every slot equally likely. Because it uses the caller's Random rather
	 * than its own, a seeded generator reproduces a run of names. A null Random fails with
	 * NullPointerException.
	 */
	public String getRandomMaleName(Random r) {
		// nextInt(bound) returns a value from 0 to bound - 1, so the index always falls inside the
		// array. With a 10-entry array it yields 0 through 9, never 10.
		int randomNumber = r.nextInt(maleNamesList.length);
		return maleNamesList[randomNumber];
	}
	
	/**
	 * Each call advances the caller's Random. If male and female picks are interleaved on one
	 * generator, the later names differ from what separate runs of each kind would give.
	 */
	public String getRandomFemaleName(Random r) {
		int randomNumber = r.nextInt(femaleNamesList.length);
		return femaleNamesList[randomNumber];
	}
	
	/**
	 * Returns the same name for the same number on every call, unlike getRandomMaleName. With an
	 * array of n names, k and k + n give the same name; for example, 0 and n both give the first
	 * entry.
	 */
	public String getMaleName(int number) {
		// The remainder wraps any index onto the list, so callers can pass a running counter; with
		// either list, a number past the end wraps to the start. A negative number gives a negative
		// remainder in Java and throws ArrayIndexOutOfBoundsException.
		return maleNamesList[number % maleNamesList.length];
	}
	
	/**
	 * Female counterpart of getMaleName. With an array of n names, number n + 3 lands on index 3,
	 * the fourth name, and number n - 1 lands on the last.
	 */
	public String getFemaleName(int number) {
		// Number 0 maps to the first entry. Even Integer.MAX_VALUE maps inside the array, because
		// the remainder of a non-negative number is always below the length.
		return femaleNamesList[number % femaleNamesList.length];
	}
}
