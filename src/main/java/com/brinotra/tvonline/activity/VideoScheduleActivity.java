/*
 * Plays a channel and lists the current day's programs, switching between a portrait layout with
 * the list and a full-screen landscape player. The visibility of fullScreenView holds that mode
 * (GONE means full screen), and applyFullScreenLayout resizes the views to match. loadPrograms
 * builds the list off the main thread from a same-day cache file or a chain of remote sources, and
 * marks programs whose alarms were saved. Toggling a program's alarm schedules or cancels an exact
 * broadcast two minutes before it airs; durationMinutes holds that alarm's id or 0, and
 * saveAlarmState stores the ids when the activity is destroyed.
 */
package com.brinotra.tvonline.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ProgramAdapter;
import app.channel.ChannelLoader;

import ads.AlertDialogs;
import ads.LinkUtils;
import ads.DateParser;
import ads.FileUtils;
import ads.ApiClient;

import com.google.gson.Gson;
import com.brinotra.tvonline.App;
import com.brinotra.tvonline.hpmodel.TvProgram;
import com.brinotra.tvonline.model.SoccerChannel;
import com.brinotra.tvonline.model.TiviChannel;
import com.brinotra.tvonline.receiver.ProgramReceiver;
import com.tvonline.tv247.R;

import gesture.TouchGestureDetector;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import schedule.DaySchedule;

/**
 * Fields are package-private where GestureListener reads or writes them.
 */
public class VideoScheduleActivity extends ViewActivity implements ProgramAdapter.OnProgramActionListener {
	private RecyclerView scheduleView;
	private LinearLayout containerLayout;
	private ProgramAdapter programAdapter;
	private DaySchedule programSchedule;
	/**
	 * A program whose alarm toggle waits on the exact-alarm permission screen; it survives
	 * recreation through the saved instance state and is consumed by onResume or by loadPrograms.
	 */
	private TvProgram pendingAlarmProgram = null;
	/**
	 * Overlay shown in the portrait layout; tapping it goes full screen. Its visibility is the
	 * mode flag: anything but VISIBLE means the player fills the screen.
	 */
	View fullScreenView;
	SharedPreferences preferences;
	TextView volumeBrightnessText;
	private AudioManager audioManager;
	/**
	 * Counts how often the user revealed the hidden system bars by tapping; it is persisted as
	 * hideSystemUICount and capped at 4, and above 3 full screen hides the bars automatically.
	 */
	int hideSystemUiCount = 0;
	/**
	 * True after enterImmersiveMode and false after enterLayoutFullscreen, so a tap knows which of
	 * the two to call next.
	 */
	boolean systemUiHidden = false;
	private float brightness = 1.0f;
	private int brightnessPercent = 0;
	private float volume = 1.0f;
	private int volumePercent = 0;
	private int maxVolume = 15;
	private TouchGestureDetector gestureDetector;

	/**
	 * Lets the sensor rotate the screen again after setFullScreen forced an orientation.
	 */
	private void unlockOrientation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	/**
	 * The detector is built lazily because it needs the player's measured size; its point is the
	 * bottom centre, e.g. (540, 600) for a 1080×600 player. applyFullScreenLayout nulls it so the
	 * next touch rebuilds it for the new size.
	 */
	private boolean handleTouch(View v, MotionEvent event) {
		if (gestureDetector == null) {
			PointF center = new PointF(playerView.getWidth() / 2.f, playerView.getHeight());
			gestureDetector = new TouchGestureDetector(center, new GestureListener(this));
		}
		gestureDetector.setMode(2);
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Scrolls to the first program that ProgramAdapter.isPlayingAt reports as playing, leaving
	 * playing_program_offset above it; nothing moves if none is playing. It needs programSchedule
	 * and its list to be non-null, which refreshList checks before posting this.
	 */
	private void scrollToPlayingProgram() {
		int len = programSchedule.getPrograms().size();
		for (int i = 0; i < len; i++) {
			if (ProgramAdapter.isPlayingAt(programSchedule.getPrograms(), i)) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) scheduleView.getLayoutManager();
				if (layoutManager != null) {
					layoutManager.scrollToPositionWithOffset(i, (int) getResources().getDimension(R.dimen.playing_program_offset));
				}
				break;
			}
		}
	}

	/**
	 * Static, holding only a weak reference, so the background load does not keep a finished
	 * activity alive. It does nothing without a channel or with neither a vtId nor a
	 * scheduleUrl.
	 */
	private static void loadPrograms(WeakReference<VideoScheduleActivity> activityRef, TiviChannel channel) {
		// && binds tighter than ||, so this reads as channel == null || (vtId empty && scheduleUrl
		// empty).
		if (channel == null || TextUtils.isEmpty(channel.vtId) && TextUtils.isEmpty(channel.scheduleUrl)) {
			return;
		}

		AsyncTask<Void, Void, DaySchedule> task = new AsyncTask<Void, Void, DaySchedule>() {
			// Filled on the main thread in onPreExecute, which AsyncTask runs before
			// doInBackground starts.
			Set<String> savedAlarmKeys;

			// Orders by channelNumber, which doInBackground sets to minutes since midnight, so the
			// list sorts by start time; Collections.sort is stable, so equal values keep their
			// order.
			private static int compareChannelNumber(TvProgram o1, TvProgram o2) {
				try {
					if (o1.channelNumber > o2.channelNumber) {
						return 1;
					} else if (o1.channelNumber < o2.channelNumber) {
						return -1;
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				return 0;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				VideoScheduleActivity activity = activityRef.get();
				if (activity == null || activity.isFinishing()) {
					return;
				}
				TiviChannel channel = activity.channel;
				if (channel != null && !TextUtils.isEmpty(channel.id)) {
					// The keys stay null when the activity is gone or the channel has no id, and
					// doInBackground then restores no alarms.
					savedAlarmKeys = activity.preferences.getStringSet(channel.id, new HashSet<>());
				}
			}

			@Override
			protected void onPostExecute(DaySchedule schedule) {
				super.onPostExecute(schedule);
				VideoScheduleActivity activity = activityRef.get();
				if (activity == null || activity.isFinishing()) {
					return;
				}
				// This is the same ChannelLoader.isChannelCacheMissing() condition under which
				// onCreate opens the portrait schedule screen.
				if (ChannelLoader.isChannelCacheMissing()) {
					activity.loadingLayout.setVisibility(View.GONE);
				}
				// Stored even when null or empty, so saveAlarmState then finds nothing to save;
				// only a non-empty list gets an adapter.
				activity.programSchedule = schedule;
				if (schedule != null && schedule.getPrograms() != null && schedule.getPrograms().size() > 0) {
					activity.programAdapter = new ProgramAdapter(activity, schedule.getPrograms(), activity);
					activity.scheduleView.setAdapter(activity.programAdapter);
					activity.refreshList();
					// A toggle restored after a recreation applies to the loaded list's own program.
					TvProgram pending = activity.pendingAlarmProgram;
					activity.pendingAlarmProgram = null;
					for (TvProgram program : schedule.getPrograms()) {
						// Matching uses airTime and thumbnail, not object identity; only the first
						// match is toggled, and a null pending toggles nothing.
						if (pending != null && TextUtils.equals(program.airTime, pending.airTime) && TextUtils.equals(program.thumbnail, pending.thumbnail)) {
							activity.onAlarmToggle(program);
							break;
						}
					}
				}
			}

			@Override
			protected DaySchedule doInBackground(Void... voids) {
				Gson gson = new Gson();
				// The file is named from vtId, or from scheduleUrl when vtId is empty, plus .json
				// under files/TvProgram; e.g. vtId "abc" gives TvProgram/abc.json.
				File cacheDir = new File(App.getInstance().getFilesDir(), "TvProgram");
				if (!cacheDir.exists()) {
					cacheDir.mkdirs();
				}
				File cacheFile = new File(cacheDir, (TextUtils.isEmpty(channel.vtId) ? channel.scheduleUrl : channel.vtId) + ".json");
				DaySchedule schedule = null;
				try {
					if (cacheFile.exists() && cacheFile.length() > 0) {
						String json = FileUtils.readFile(cacheFile);
						if (!TextUtils.isEmpty(json)) {
							schedule = gson.fromJson(json, DaySchedule.class);
							// A cached schedule counts only if it has a date and programs, and
							// that date equals DateParser.today() ignoring case, so a previous
							// day's file is fetched again.
							if (schedule == null || TextUtils.isEmpty(schedule.date)
									|| schedule.getPrograms() == null || schedule.getPrograms().isEmpty()) {
								schedule = null;
							}
							String today = DateParser.today();
							if (schedule != null && !today.equalsIgnoreCase(schedule.date)) {
								schedule = null;
							}
						}
					}
				} catch (Exception e) {
					// Read or parse errors leave the schedule null, so the remote sources below
					// are tried.
					e.printStackTrace();
				}

				boolean shouldSaveCache = false;

				// Sources are tried in order, each only while the list is still null or empty:
				// fetchDaySchedule by vtId, fetchSchedule by channel id, then getTodaySchedule by
				// scheduleUrl. A failure is logged and the next source runs.
				if ((schedule == null || schedule.getPrograms() == null || schedule.getPrograms().isEmpty())
						&& !TextUtils.isEmpty(channel.vtId)) {
					try {
						schedule = LinkUtils.fetchDaySchedule(channel.vtId);
						// Set once a fetch returns without throwing; the file is written below
						// only if that result has a non-null list.
						shouldSaveCache = true;
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}

				if (schedule == null || schedule.getPrograms() == null || schedule.getPrograms().isEmpty()) {
					if (!TextUtils.isEmpty(channel.id)) {
						try {
							schedule = LinkUtils.fetchSchedule(channel.id);
							shouldSaveCache = true;
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}

				if ((schedule == null || schedule.getPrograms() == null || schedule.getPrograms().isEmpty())
						&& !TextUtils.isEmpty(channel.scheduleUrl)) {
					try {
						schedule = ApiClient.getTodaySchedule(channel.scheduleUrl);
						shouldSaveCache = true;
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}

				if (schedule != null && schedule.getPrograms() != null) {
					if (shouldSaveCache) {
						try {
							String json1 = gson.toJson(schedule);
							if (!TextUtils.isEmpty(json1)) {
								FileUtils.writeFile(json1, cacheFile);
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
					HashSet<Integer> alarmIds = new HashSet<>();
					if (savedAlarmKeys != null && savedAlarmKeys.size() > 0) {
						try {
							// Saved keys have the form "program_alarm_<id>"
							for (String s : savedAlarmKeys) {
								alarmIds.add(Integer.parseInt(s.substring("program_alarm_".length())));
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
					for (TvProgram program : schedule.getPrograms()) {
						if (!TextUtils.isEmpty(program.airTime)) {
							try {
								// Only "HH:MM" times are used: "20:30" gives channelNumber
								// 20*60+30 = 1230. Other forms keep their channelNumber and get no
								// alarm mark.
								String[] splits = program.airTime.split(":");
								if (splits.length == 2) {
									program.channelNumber = Integer.parseInt(splits[0]) * 60 + Integer.parseInt(splits[1]);
									Date date = TvProgram.parseAirDate(program);
									if (date != null) {
										// Alarm ids are minutes since the epoch, the same value
										// setAlarm uses as request code, so a program whose minute
										// is among the saved ids gets it back in durationMinutes.
										int programId = (int) (date.getTime() / 60000);
										if (alarmIds.contains(programId)) {
											program.durationMinutes = programId;
										}
									}
								}
							} catch (Throwable e) {
								e.printStackTrace();
							}
						}
					}
					Collections.sort(schedule.getPrograms(), (o1, o2) -> compareChannelNumber(o1, o2));
				}
				return schedule;
			}
		};
		// Runs on the thread pool instead of AsyncTask's default serial executor, so it does not
		// queue behind other tasks.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Extras differ from setAlarm's, but PendingIntent matching ignores extras. The request code,
	 * receiver class and channel data alone find the scheduled alarm.
	 */
	private void cancelAlarm(TvProgram program) {
		if (channel == null) {
			return;
		}
		Intent myIntent = new Intent(this, ProgramReceiver.class);
		myIntent.putExtra("programName", program.airTime);

		myIntent.putExtra("channelName", channel.name);
		myIntent.setData(Uri.parse("channel:" + channel.id));
		PendingIntent pendingIntent;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			// durationMinutes holds the minute id that setAlarm used as request code, so this
			// PendingIntent matches the scheduled one.
			pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), program.durationMinutes,
					myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), program.durationMinutes,
					myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			alarmManager.cancel(pendingIntent);
			// Zero marks the program as having no alarm: saveAlarmState skips it and the next
			// toggle sets one. If there is no AlarmManager, nothing changes.
			program.durationMinutes = 0;
			if (programAdapter != null) {
				programAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Writes the ids of all programs with durationMinutes above 0 as a string set under
	 * channel.id, which onPreExecute reads back.
	 */
	private void saveAlarmState() {
		try {
			if (channel == null || TextUtils.isEmpty(channel.id)
					|| programSchedule == null || programSchedule.getPrograms() == null || programSchedule.getPrograms().size() <= 0) {
				return;
			}
			Set<String> stringSet = new HashSet<>();
			for (TvProgram program : programSchedule.getPrograms()) {
				if (program.durationMinutes > 0) {
					stringSet.add("program_alarm_" + program.durationMinutes);
				}
			}
			// Removing first means a channel with no alarms left ends up with no entry at all
			// instead of its old set.
			preferences.edit().remove(channel.id).apply();
			if (stringSet.size() > 0) {
				preferences.edit().putStringSet(channel.id, stringSet).apply();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	private void refreshList() {
		if (scheduleView != null && programAdapter != null && programSchedule != null && programSchedule.getPrograms() != null) {
			programAdapter.notifyDataSetChanged();
			// post defers the scroll until after the list has laid out the new data.
			scheduleView.post(this::scrollToPlayingProgram);
		}
	}

	private void setAlarm(TvProgram program) {
		String airTime = program.airTime;
		// No air time, an unparsable date or no channel leaves the program unchanged with no
		// alarm.
		if (airTime == null || airTime.length() <= 0) {
			return;
		}
		Date airDate = TvProgram.parseAirDate(program);
		if (airDate == null || channel == null) {
			return;
		}
		Intent myIntent = new Intent(this, ProgramReceiver.class);
		myIntent.putExtra("programName", program.thumbnail);
		myIntent.putExtra("channelName", channel.name);
		// With the channel as its data, programs of two channels that start in the same minute
		// keep an alarm each.
		myIntent.setData(Uri.parse("channel:" + channel.id));
		// Minutes since the epoch serve as both request code and alarm id; present-day times fit
		// an int.
		int programId = (int) (airDate.getTime() / 60000);
		PendingIntent pendingIntent;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), programId, myIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), programId, myIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		}
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				// Fires 120000 ms, two minutes, before the start; the AllowWhileIdle form on M and
				// later lets it fire while the device idles.
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, airDate.getTime() - 120000, pendingIntent);
			} else {
				alarmManager.setExact(AlarmManager.RTC_WAKEUP, airDate.getTime() - 120000, pendingIntent);
			}
			// The stored id marks the alarm as set; onAlarmToggle reads it to cancel next time,
			// and saveAlarmState persists it.
			program.durationMinutes = programId;
			programAdapter.notifyDataSetChanged();
			Toast.makeText(getApplicationContext(), getString(R.string.set_alarm_msg), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Full screen makes the player and the container fill their parents; otherwise the container
	 * wraps its content, the player takes video_view_height, and the list is refreshed to scroll
	 * to the playing program. Without player layout params nothing changes.
	 */
	private void applyFullScreenLayout(boolean isFullScreen) {
		ViewGroup.LayoutParams playerParams = playerView.getLayoutParams();
		if (playerParams == null) {
			return;
		}
		ViewGroup.LayoutParams containerParams = containerLayout.getLayoutParams();
		if (isFullScreen) {
			playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			if (containerParams != null) {
				containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				containerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
		} else {
			if (containerParams != null) {
				containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			playerParams.height = (int) getResources().getDimension(R.dimen.video_view_height);
			refreshList();
		}
		containerLayout.setLayoutParams(containerParams);
		playerView.setLayoutParams(playerParams);
		playerView.setUseController(false);
		// Dropping the detector makes handleTouch rebuild it around the resized player.
		gestureDetector = null;
	}

	private void onLoadingClick(View view) {
		setFullScreen(true);
	}

	protected void setFullScreen(boolean fullScreen) {
		int orientation = getResources().getConfiguration().orientation;
		if (fullScreen) {
			fullScreenView.setVisibility(View.GONE);
			// An orientation is requested only when the current one differs, and immersive mode
			// here also needs hideSystemUiCount above 3.
			if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				if (hideSystemUiCount > 3) {
					enterImmersiveMode();
				}
			}
		} else {
			fullScreenView.setVisibility(View.VISIBLE);
			if (orientation != Configuration.ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				enterLayoutFullscreen();
			}
		}
		// With auto-rotate on, the forced orientation is released after 4000 ms so the sensor can
		// rotate again; with it off, the request stays.
		if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
			new Handler(getMainLooper()).postDelayed(this::unlockOrientation, 4000);
		}
		applyFullScreenLayout(fullScreen);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_video_schedule;
	}

	@Override
	public void onProgramSelected(TvProgram program, TiviChannel channel) {
	}

	@Override
	public void onAlarmToggle(TvProgram program) {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (alarmManager == null) {
			return;
		}
		// Below Android 12 (S), exact alarms are taken as allowed; a durationMinutes above 0 means
		// an alarm is set, so the toggle cancels it, and otherwise sets one.
		boolean hasPermission = true;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
			hasPermission = alarmManager.canScheduleExactAlarms();
		}
		if (hasPermission) {
			if (program.durationMinutes > 0) {
				cancelAlarm(program);
			} else {
				setAlarm(program);
			}
		} else {
			AlertDialogs.showDialogById(this, R.string.app_name, R.string.ask_alarm_permission, new AlertDialogs.DialogListener() {
				@Override
				public void onPositive(DialogInterface dialogInterface) {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
						Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
								Uri.parse("package:" + getPackageName()));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Kept so onResume can retry the toggle once the user returns from the
						// settings screen; declining the dialog leaves nothing pending.
						pendingAlarmProgram = program;
						startActivity(intent);
					}
				}

				@Override
				public void onNegative(DialogInterface dialogInterface) {
				}
			});
		}
	}


	@Override
	protected void toggleFavorite(View view) {
		super.toggleFavorite(view);
		// After the base toggle, the icon follows the tag: "like" shows ic_liked, and anything
		// else, including null, shows ic_like.
		Object tag = likeButton.getTag();
		likeButton.setText("");
		if (tag == null || !"like".equals(tag.toString())) {
			likeButton.setBackgroundResource(R.drawable.ic_like);
		} else {
			likeButton.setBackgroundResource(R.drawable.ic_liked);
		}
	}

	@Override
	protected void enterImmersiveMode() {
		super.enterImmersiveMode();
		// onSingleTap reads this flag to choose whether a tap shows or hides the bars.
		systemUiHidden = true;
	}

	@Override
	protected void enterLayoutFullscreen() {
		super.enterLayoutFullscreen();
		systemUiHidden = false;
	}

	@Override
	public void onBackPressed() {
		// In full screen, Back returns to the portrait layout instead of leaving the activity.
		if (fullScreenView.getVisibility() != View.VISIBLE) {
			setFullScreen(false);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape always means full screen, whatever caused the rotation; the layout is then
		// sized from the overlay's new visibility.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			fullScreenView.setVisibility(View.GONE);
			if (hideSystemUiCount > 3) {
				enterImmersiveMode();
			}
		} else {
			fullScreenView.setVisibility(View.VISIBLE);
			enterLayoutFullscreen();
		}
		applyFullScreenLayout(fullScreenView.getVisibility() != View.VISIBLE);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same preferences hold the tap counter and, under each channel id, the saved alarm
		// keys.
		preferences = getSharedPreferences("channelPref", Context.MODE_PRIVATE);
		hideSystemUiCount = preferences.getInt("hideSystemUICount", 0);
		volumeBrightnessText = findViewById(R.id.vbText);
		fullScreenView = findViewById(R.id.fullScreenView);
		fullScreenView.setOnClickListener(view -> onLoadingClick(view));
		// The mode follows the orientation the activity starts in, before setFullScreen below may
		// request another.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			fullScreenView.setVisibility(View.GONE);
			if (hideSystemUiCount > 3) {
				enterImmersiveMode();
			}
		} else {
			fullScreenView.setVisibility(View.VISIBLE);
			enterLayoutFullscreen();
		}
		if (savedInstanceState != null) {
			// A toggle that was waiting on the permission screen when the activity was recreated;
			// loadPrograms or onResume picks it up.
			pendingAlarmProgram = savedInstanceState.getParcelable("selectedAlarmChannel");
		}
		View actionLayout = findViewById(R.id.actionLayout);
		scheduleView = findViewById(R.id.scheduleView);
		TextView titleView = findViewById(R.id.titleView);
		containerLayout = findViewById(R.id.container);
		scheduleView.setLayoutManager(new LinearLayoutManager(this));
		playerView.setOnTouchListener((v, event) -> handleTouch(v, event));
		scheduleView.setHasFixedSize(true);
		// A channel counts as radio when its category contains "radio" in any case, e.g. "Radio
		// FM".
		boolean isRadioChannel = channel != null && channel.category != null && channel.category.toLowerCase(Locale.US).contains("radio");
		// Full screen without a title when ChannelLoader.isChannelCacheMissing() is false or the
		// channel is radio; otherwise the portrait schedule titled with the program string plus
		// the channel name.
		if (!ChannelLoader.isChannelCacheMissing() || isRadioChannel) {
			setFullScreen(true);
			titleView.setVisibility(View.GONE);
		} else {
			setFullScreen(false);
			String title = getString(R.string.program);
			if (channel != null && !TextUtils.isEmpty(channel.name)) {
				title += " " + channel.name;
			}
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}
		// Started after preferences is assigned, because onPreExecute reads the saved alarm keys
		// from it.
		loadPrograms(new WeakReference<>(this), channel);
		// Marks the like button when the channel id is among favoriteChannels; the "like" tag is
		// what toggleFavorite reads.
		for (String key : favoriteChannels) {
			if (key != null && channel != null && key.equals(channel.id)) {
				likeButton.setBackgroundResource(R.drawable.ic_liked);
				likeButton.setTag("like");
			}
		}
		likeButton.setText("");
		if (channel instanceof SoccerChannel) {
			likeButton.setVisibility(View.GONE);
		}
		// The same condition as the portrait branch above: the schedule screen hides actionLayout
		// and videoLayout.
		if (ChannelLoader.isChannelCacheMissing() && !isRadioChannel) {
			actionLayout.setVisibility(View.GONE);
			videoLayout.setVisibility(View.GONE);
		}
		try {
			// System brightness 0..255 is scaled to 0..1, so 128 gives about 0.50; a missing
			// setting reads -1 and, like any value under 0.1, is raised to 0.1 with
			// brightnessPercent 10.
			brightness = (float) Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1) / 255;
			if (brightness < 0.1f) {
				brightness = 0.1f;
				brightnessPercent = 10;
			}
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Level 7 of 15 gives volume 0.466 and volumePercent 46; under 0.1 both are raised to
			// 0.1 and 10. Any exception leaves the field defaults in place.
			volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
			volumePercent = (int) (volume * 100);
			if (volume < 0.1f) {
				volume = 0.1f;
				volumePercent = 10;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Alarm ids are written on every destroy, recreation included, so loadPrograms can restore
		// them next time.
		saveAlarmState();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pendingAlarmProgram != null) {
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// Retries the pending toggle only if permission was granted. The pending program is
			// cleared either way, unless the day's list is still loading (after a recreation):
			// loadPrograms then applies it to the list's own program.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && alarmManager != null && alarmManager.canScheduleExactAlarms()) {
				if (programAdapter == null) {
					return;
				}
				// A nonzero durationMinutes means the alarm was set, so the retry cancels it;
				// otherwise it sets it.
				if (pendingAlarmProgram.durationMinutes != 0) {
					cancelAlarm(pendingAlarmProgram);
				} else {
					setAlarm(pendingAlarmProgram);
				}
			}
		}
		pendingAlarmProgram = null;
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// The pending program survives recreation while the permission screen is open; onCreate
		// reads it back under the same key.
		outState.putParcelable("selectedAlarmChannel", pendingAlarmProgram);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Regaining focus in full screen hides the bars again, but only once the user has revealed
		// them more than three times.
		if (hasFocus && hideSystemUiCount > 3 && fullScreenView.getVisibility() != View.VISIBLE) {
			enterImmersiveMode();
		}
	}

}
