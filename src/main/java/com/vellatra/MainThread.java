/*
 * Runs the game loop on its own thread for a Panel. Each pass locks the surface canvas and, while
 * the panel is started, draws it. Once the interval chosen from the saved speed preference has
 * passed, it also advances unit animations, panel movement, enemy and AI turns, and the pause
 * countdown. The loop runs while _run is true, which another thread sets through setRunning, and
 * every locked canvas is posted in the finally block. When a pause ends on a finished match, the
 * loop finishes the hosting Activity, stores mission progress or opens the follow-up screen, and
 * returns, which ends the thread.
 */
package com.vellatra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.vellatra.util.AchievementProvider;
import com.vellatra.util.Constants;

import enemies.Enemy;

import jobs.Hero;

class MainThread extends Thread {

	/**
	 * Wall-clock time in ms before which no update step runs. Starting at 1 means the first drawn
	 * frame updates at once, because currentTimeMillis is far past it.
	 */
	private long nextTime = 1;
	/**
	 * Time in ms between update steps. Drawing is not throttled by it, only the game logic is.
	 */
	long speed;

	/**
	 * Volatile so that setRunning(false) from another thread is seen by the loop at its next
	 * check.
	 */
	private volatile boolean _run = false;

	private SurfaceHolder _surfaceHolder;
	private Panel panel;

	public MainThread(SurfaceHolder surfaceHolder, Panel panel) {
		super();
		_surfaceHolder = surfaceHolder;
		this.panel = panel;
		SharedPreferences settings = panel.getContext().getSharedPreferences(
				"game_preferences", Context.MODE_PRIVATE);
		// Maps the stored speed setting to a frame interval. For example, a stored SPEED_FAST
		// gives TIME_BETWEEN_FRAMES_FAST, and a missing key falls back to SPEED_NORMAL.
		switch (settings.getInt("prefereces_speed", Constants.SPEED_NORMAL)) {
		case Constants.SPEED_SLOW:
			speed = Constants.TIME_BETWEEN_FRAMES_SLOW;
			break;
		case Constants.SPEED_NORMAL:
			speed = Constants.TIME_BETWEEN_FRAMES;
			break;
		case Constants.SPEED_FAST:
			speed = Constants.TIME_BETWEEN_FRAMES_FAST;
			break;
		case Constants.SPEED_VERY_FAST:
			speed = Constants.TIME_BETWEEN_FRAMES_VERY_FAST;
			break;
		}
	}

	public void showToast(Context context, String text) {

		Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);

		toast.show();

	}

	/**
	 * The loop checks this flag only at the top of each pass, so false stops the thread after the
	 * current frame.
	 */
	public void setRunning(boolean run) {
		_run = run;
	}

	@SuppressLint("WrongCall")
	@Override
	public void run() {
		Canvas c;
		while (_run) {
			c = null;
			try {
				// lockCanvas can return null while the surface is unavailable. In that case
				// nothing is drawn and nothing is posted.
				c = _surfaceHolder.lockCanvas(null);
				// Serialises drawing and updating with any other code that synchronises on the
				// same holder.
				synchronized (_surfaceHolder) {
					// draw on the canvas
					if (panel.started && c != null) {
						panel.onDraw(c);
						// Draws on every pass but updates only when nextTime is reached, so screen
						// refresh and game speed stay independent.
						if (System.currentTimeMillis() >= nextTime) {
							if (panel instanceof TutorialPanel) {
								((TutorialPanel) panel).update();
							}
							panel.updateTutorial();
							// Versus matches keep their units in the panel's two teams rather than
							// the match's hero and enemy lists. Every unit is animated and
							// advanced by one step.
							if (panel.getMatch().getMatchType() != Constants.MATCH_TYPE_VS_CONFIGURABLE
									&& panel.getMatch().getMatchType() != Constants.MATCH_TYPE_VS_MATCH) {
								for (Hero hero : panel.getMatch().getHeroes()) {
									hero.animate();
									hero.update(1);
								}
								for (Enemy enemy : panel.getMatch().getEnemies()) {
									enemy.animate();
									enemy.update(1);
								}
							} else {
								for (Hero hero : panel.getTeam1()) {
									hero.animate();
									hero.update(1);
								}
								for (Hero hero : panel.getTeam2()) {
									hero.animate();
									hero.update(1);
								}
							}
							if (panel.getMagicAnimation().isMagicShown()) {
								panel.getMagicAnimation().update(1);
							}
							// When not paused, a running panel animation takes precedence over
							// movement, the enemy turn and hero AI in that step.
							if (!panel.getPauseProperties().isPaused()) {
								if (panel.isAnimating()) {
									panel.animatePanel();
								} else {
									if (panel.getMode() == Constants.MENU_MODE_MOVING
											|| panel.getMode() == Constants.MENU_MODE_BIKER_MOVING) {
										panel.updatePosition();
									}
									if (!panel.getMatch().isHeroTurn()) {
										panel.moveEnemy();
									}
									if (panel.isMoveHeroWithAI()) {
										panel.moveHeroByAI();
									}
								}
							} else {
								// Start next turn or do the things during
								// pause
								if (panel.getPauseProperties().travelling) {
									// A travelling pause recentres the view on its target during
									// every step of the pause.
									panel.centerView(
											(float) panel.getPauseProperties()
													.getCoordinatesToTravel()
													.getX(),
											(float) panel.getPauseProperties()
													.getCoordinatesToTravel()
													.getY());
								}
								// The counter rises once per update step, so a pause lasts
								// getPauseTime() steps. For example, a pause time of 20 at a 50 ms
								// interval lasts about one second.
								panel.getPauseProperties().addPauseCounter();
								if (panel.getPauseProperties().getPauseTime() <= panel
										.getPauseProperties().getPauseCounter()) {
									// Pause is over
									if (!panel.getMatch().isMatchFinished()) {
										// stop pause and start next turn
										panel.getPauseProperties()
												.resetPause();
										if (panel.getPauseProperties()
												.isNextAfterPause()) {
											panel.setupNextTurn();
										}
										panel.getPauseProperties().removeRandomNextCancel();
									} else {
										// Campaign matches end by opening the end image after a
										// win on campaign 20. Otherwise they open campaign
										// selection, plus the victory screen on a win.
										if (panel.getMatch().getMatchType() == Constants.CAMPAIGN_MATCH_WITH_TEAM) {
											((Activity) panel.getContext())
													.finish();
											if (panel.getMatch().getCampaignNumber()==Constants.CAMPAIGN_NUMBER_20 && panel.getMatch().heroWin){
												panel.startEndImageActivity();
											}else{
												panel.startSelectCampaignActivity();
												if (panel.getMatch().heroWin) {
													panel.startVictoryActivity();
												}
											}
											// Returns directly, so the loop stops and nextTime is
											// not advanced.
											return;
										}
										if (panel.getMatch().getMatchType() == Constants.MATCH_TYPE_MISSION_MATCH
												&& panel.getMatch().heroWin) {
											if (panel.getMatch()
													.getCampaignNumber() >= Constants.CAMPAIGN_MISSION_NUMBER_0
													&& panel.getMatch()
															.getCampaignNumber() < Constants.CAMPAIGN_MISSION_PLUS_NUMBER_0) {
												// Read-modify-write of the stored mission flags,
												// indexed from the start of the range. For example,
												// campaign number CAMPAIGN_MISSION_NUMBER_0 + 3 sets
												// missions[3].
												boolean[] missions = DataPersistenceProvider
														.readMissions(panel
																.getContext());
												missions[panel.getMatch()
														.getCampaignNumber()
														- Constants.CAMPAIGN_MISSION_NUMBER_0] = true;
												DataPersistenceProvider
														.writeMissions(
																panel.getContext(),
																missions);
												AchievementProvider
														.finishMission(panel
																.getContext());
											}
											if (panel.getMatch()
													.getCampaignNumber() >= Constants.CAMPAIGN_MISSION_PLUS_NUMBER_0
													&& panel.getMatch()
															.getCampaignNumber() < Constants.MISSION_NUMBER_0_20_0) {
												boolean[] missions = DataPersistenceProvider
														.readMissionsPlus(panel
																.getContext());
												missions[panel.getMatch()
														.getCampaignNumber()
														- Constants.CAMPAIGN_MISSION_PLUS_NUMBER_0] = true;
												DataPersistenceProvider
														.writeMissionsPlus(
																panel.getContext(),
																missions);
											}
											if (panel.getMatch()
													.getCampaignNumber() >= Constants.MISSION_NUMBER_0_20_0
													&& panel.getMatch()
															.getCampaignNumber() < 15000) {
												panel.handleMissionsZwei();
											}
										}
										((Activity) panel.getContext())
												.finish();
										// A won item-harvest match for which checkItemHarvest
										// holds goes on to the next floor instead of the victory
										// screen.
										if (panel.getMatch().heroWin
												&& panel.getMatch()
														.getMatchType() == Constants.MATCH_TYPE_ITEM_HARVEST
												&& panel.checkItemHarvest()) {
											panel.startNextItemHavestFloor();
											return;
										}
										// The victory screen opens on a win, or always for
										// survival matches, but never for either versus type.
										if ((panel.getMatch().heroWin || panel
												.getMatch().getMatchType() == Constants.SURVIVAL_MATCH_WITH_TEAM)
												&& panel.getMatch()
														.getMatchType() != Constants.MATCH_TYPE_VS_CONFIGURABLE
												&& panel.getMatch()
														.getMatchType() != Constants.MATCH_TYPE_VS_MATCH) {
											panel.startVictoryActivity();
										}
										return;
									}
								}
							}
							// The next step is scheduled from now rather than from the previous
							// deadline, so slow steps delay later ones instead of being caught up.
							nextTime = System.currentTimeMillis() + speed;
						}
					}
				}
			} finally {
				// Posting in finally releases the canvas even when drawing throws or the match-end
				// code returns inside the try.
				if (c != null) {
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}

	public SurfaceHolder get_surfaceHolder() {
		return _surfaceHolder;
	}

	public void set_surfaceHolder(SurfaceHolder _surfaceHolder) {
		this._surfaceHolder = _surfaceHolder;
	}
}
