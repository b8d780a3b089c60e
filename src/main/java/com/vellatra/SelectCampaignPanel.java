/*
 * Draws a tile grid and turns taps into a selection and then into navigation. surfaceCreated()
 * loads campaign progress or mission completion before starting the render thread, and that thread
 * calls onDraw(), which reads the selected and page values that onTouchEvent() and select() change
 * on the UI thread. On release, a tap in the footer with something selected leaves the screen, a
 * tap on the right 100px of the mission header turns the page, and any other tap goes to select().
 */
package com.vellatra;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vellatra.util.ActivityNavigator;
import com.vellatra.util.Constants;
import com.vellatra.util.DataPersistenceSelector;
import com.vellatra.util.Utils;

/**
 * Campaign chooser (20 chapters, completed/open/locked from progress.atm) or, when built with a
 * mission offset (8000 or 9000), mission chooser with 50 missions on pages of 30. Drawn by
 * MissionSelectMissionThread between a 50px header and a 100px footer.
 */
public class SelectCampaignPanel extends SurfaceView implements SurfaceHolder.Callback {

	float screenX;
	float screenY;
	/**
	 * -1 means not yet measured. onDraw() sets both once and keeps them, so at 800x1280 in
	 * campaign mode cells are 160 wide and (1280-150)/4 = 282.5 high.
	 */
	float cellX = -1;
	float cellY = -1;
	/**
	 * 5x4 gives the 20 campaign tiles. Mission mode switches to 6x5, and columns*rows must equal
	 * the missions-per-page count or pages would overlap or skip indices.
	 */
	int columns = 5;
	int rows = 4;
	/** -1 in campaign mode, otherwise 8000 or 9000. */
	int missionOffset = -1;
	/** Campaign number 1..20 or mission index 0..49; -1 means nothing is selected. */
	int selected = -1;
	/**
	 * Only changes in mission mode.
	 */
	int page = 0;
	/**
	 * Highest campaign completed; 0 leaves only campaign 1 open.
	 */
	int progress = 0;
	/**
	 * Indexed by mission index 0 to 49, and null until surfaceCreated() reads it.
	 */
	boolean[] missions;
	BitmapFactory.Options opts = new BitmapFactory.Options();
	Bitmap mission_tile;
	Bitmap campaign_completed;
	Bitmap campaign_locked;
	Bitmap background;
	Paint numberPaint = new Paint();
	DrawUtils drawUtils;

	private MissionSelectMissionThread thread;

	public SelectCampaignPanel(Context context) {
		super(context);
		getHolder().addCallback(this);
		init();
	}

	public SelectCampaignPanel(Context context, int missionOffset) {
		super(context);
		getHolder().addCallback(this);
		this.missionOffset = missionOffset;
		columns = 6;
		rows = 5;
		init();
	}

	public void init() {
		// Decodes at the resources' pixel size without density scaling.
		opts.inScaled = false;
		mission_tile = BitmapFactory.decodeResource(getResources(), R.drawable.mission_tile, opts);
		campaign_completed = BitmapFactory.decodeResource(getResources(), R.drawable.campaign_completed, opts);
		campaign_locked = BitmapFactory.decodeResource(getResources(), R.drawable.campaign_locked, opts);
		// In campaign mode neither branch matches, so background stays null and onDraw() skips it.
		if (missionOffset == Constants.CAMPAIGN_MISSION_NUMBER_0) {
			background = BitmapFactory.decodeResource(getResources(), R.drawable.mission_image, opts);
		} else if (missionOffset == Constants.CAMPAIGN_MISSION_PLUS_NUMBER_0) {
			background = BitmapFactory.decodeResource(getResources(), R.drawable.mission_plus_image, opts);
		}
		drawUtils = DrawUtils.getInstance(getResources(), opts, getContext().getAssets());
		numberPaint.setColor(Color.WHITE);
		numberPaint.setTextSize(30);
		numberPaint.setTextAlign(Paint.Align.CENTER);
		numberPaint.setShadowLayer(2, 1, 1, Color.BLACK);
	}

	/**
	 * Progress holds the highest campaign won, so the next one is open and the rest are locked.
	 */
	public int getCampaignState(int campaignNumber) {
		// With progress 3, campaigns 1 to 3 count as completed, 4 is open, and 5 to 20 are locked.
		if (campaignNumber <= progress) return Constants.CAMPAIGN_STATE_COMPLETED;
		if (campaignNumber == progress + 1) return Constants.CAMPAIGN_STATE_UNLOCKED;
		return Constants.CAMPAIGN_STATE_LOCKED;
	}

	@Override
	public synchronized void onDraw(Canvas canvas) {
		screenX = canvas.getWidth();
		screenY = canvas.getHeight();
		if (cellX == -1) {
			cellX = screenX / columns;
			// The 150 subtracted is the 50px header plus the 100px footer.
			cellY = (screenY - 100 - 50) / rows;
		}

		canvas.drawColor(Color.GRAY);
		if (background != null) {
			canvas.drawBitmap(background, null, new RectF(0, 50, screenX, screenY - 100), null);
		}
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < columns; x++) {
				// Each tile is inset 5px on every side of its cell.
				RectF tile = new RectF(x * cellX + 5, 50 + y * cellY + 5, (x + 1) * cellX - 5, 50 + (y + 1) * cellY - 5);
				if (missionOffset == -1) {
					// Row-major and 1-based: x=2, y=1 gives 1*5+2+1 = 8.
					int campaignNumber = y * columns + x + 1;
					canvas.drawBitmap(mission_tile, null, tile, null);
					canvas.drawText(String.valueOf(campaignNumber), tile.centerX(), tile.centerY() + 10, numberPaint);
					if (getCampaignState(campaignNumber) == Constants.CAMPAIGN_STATE_COMPLETED) {
						canvas.drawBitmap(campaign_completed, null, tile, null);
					} else if (getCampaignState(campaignNumber) == Constants.CAMPAIGN_STATE_LOCKED) {
						canvas.drawBitmap(campaign_locked, null, tile, null);
					}
					if (campaignNumber == selected) {
						canvas.drawBitmap(drawUtils.selected, null, tile, null);
					}
				} else {
					// Row-major from the page start: with 30 per page and 6 columns, page 1, x=3,
					// y=2 gives 30+12+3 = 45.
					int mission = page * Constants.NUMBER_OF_MISSIONS_PER_PAGE + y * columns + x;
					// Page 1 would cover 30 to 59, so cells for 50 to 59 stay empty.
					if (mission >= Constants.NUMBER_OF_MISSIONS) continue;
					canvas.drawBitmap(mission_tile, null, tile, null);
					canvas.drawText(String.valueOf(mission + 1), tile.centerX(), tile.centerY() + 10, numberPaint);
					// Guards the frames before surfaceCreated() has read the flags.
					if (missions != null && missions[mission]) {
						canvas.drawBitmap(campaign_completed, null, tile, null);
					}
					if (mission == selected) {
						canvas.drawBitmap(drawUtils.selected, null, tile, null);
					}
				}
			}
		}

		if (missionOffset == -1) {
			drawUtils.drawCampaignSelectionHeader(canvas, Utils.getCampaignName(getResources(), selected));
		} else {
			if (selected == -1) {
				drawUtils.drawCampaignSelectionHeader(canvas, getResources().getString(R.string.select_mission));
			} else {
				// selected is 0-based, so the header shows one more.
				drawUtils.drawCampaignSelectionHeader(canvas, getResources().getString(R.string.mission_selected, selected + 1));
			}
			canvas.drawBitmap(drawUtils.arrow_left, screenX - 100, 0, null);
			canvas.drawBitmap(drawUtils.arrow_right, screenX - 50, 0, null);
		}
		// The footer only shows once something is chosen, matching the tap check in onTouchEvent.
		if (selected != -1) drawUtils.drawCampaignFooter(canvas, screenX, screenY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			break;
		case MotionEvent.ACTION_UP:
			// Nothing happens on ACTION_DOWN; every action fires on release.
			if (event.getY() > screenY - 100 && selected != -1) {
				if (missionOffset == -1) {
					getActivityNavigator().startImageViewerActivity(getContext(), selected);
					// The game starts a new chooser when the campaign match ends.
					((Activity) getContext()).finish();
				} else {
					// The mission index and the offset travel separately; the offset tells normal
					// missions from Plus ones.
					getActivityNavigator().startSelectCharacterActivity(getContext(), selected, missionOffset);
				}
				break;
			}
			// Page arrows in the mission header: left at screenX-100, right at screenX-50.
			if (missionOffset != -1 && event.getY() < 50 && event.getX() > screenX - 100) {
				if (event.getX() > screenX - 50) {
					// Page 0 may go to 1 since 30 < 50; page 1 may not since 60 is not below 50.
					if ((page + 1) * Constants.NUMBER_OF_MISSIONS_PER_PAGE < Constants.NUMBER_OF_MISSIONS) page++;
				} else if (page > 0) {
					page--;
				}
				break;
			}
			int x = (int) FloatMath.floor(event.getX() / cellX);
			// A header tap outside the arrows gives a negative row, and floor() makes it -1, so
			// select() clears the selection.
			int y = (int) FloatMath.floor((event.getY() - 50) / cellY);
			select(x, y);
			break;
		}
		return true;
	}

	/**
	 * Selects the tile in column x and row y; a locked campaign or a cell outside the grid clears
	 * the selection.
	 */
	public void select(int x, int y) {
		// Cleared first so that any rejected tap deselects.
		selected = -1;
		if (x < 0 || x >= columns || y < 0 || y >= rows) return;
		if (missionOffset == -1) {
			int campaignNumber = y * columns + x + 1;
			// Completed campaigns stay selectable, so they can be replayed.
			if (getCampaignState(campaignNumber) != Constants.CAMPAIGN_STATE_LOCKED) {
				selected = campaignNumber;
			}
		} else {
			int mission = page * Constants.NUMBER_OF_MISSIONS_PER_PAGE + y * columns + x;
			if (mission < Constants.NUMBER_OF_MISSIONS) {
				selected = mission;
			}
		}
	}

	/**
	 * Asks the host for its navigator, so the Plus screens keep routing to Plus screens.
	 */
	private ActivityNavigator getActivityNavigator() {
		if (getContext() instanceof SelectCampaignActivity) {
			return ((SelectCampaignActivity) getContext()).getActivityNavigator();
		}
		// Any host other than these two activities fails this cast; SelectMissionPlusActivity
		// passes as a subclass.
		return ((SelectMissionActivity) getContext()).getActivityNavigator();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Re-read on every creation: games finish back onto this screen.
		if (missionOffset == Constants.CAMPAIGN_MISSION_NUMBER_0) {
			missions = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readMissions(getContext());
		} else if (missionOffset == Constants.CAMPAIGN_MISSION_PLUS_NUMBER_0) {
			missions = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readMissionsPlus(getContext());
		} else {
			// Campaign mode is the only case that needs progress.
			progress = DataPersistenceSelector.getInstance().getDataPersistenceProviderHandler().readProgress(getContext());
		}
		// A new thread on every creation, since a Java Thread cannot be started twice.
		thread = new MissionSelectMissionThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		// Stops the loop, then waits for the thread to end, retrying after an interrupt, so no
		// frame is drawn after the surface is gone.
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}
}
