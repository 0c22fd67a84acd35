/*
 * Loads and plays game audio from an asset folder: each file under "sound" becomes a prepared
 * MediaPlayer for music, and each file under "sfx" becomes a SoundPool sample for short effects.
 * Both are keyed by file name without extension. GetSingleton hands out one shared instance, and
 * InitAllAudio must run before playSfx or any effect-volume change, because those use the
 * SoundPool it creates. Music and effect volumes are kept apart in the range 0 to 1, and the
 * setters push each new value to the loaded players or recent streams. The on/off switches save
 * the current volume, set it to zero, and restore it when switched back on.
 */
package com.og.Kernel;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.og.DataTool.Tools;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class GameAudio {
	/**
	 * Created on the first GetSingleton call, with no synchronization.
	 */
	protected static GameAudio m_GameAudio = null;
	
	/**
	 * Keeps every player InitAllAudio created so that release can free them; the map holds the
	 * same objects by key.
	 */
	protected MediaPlayer m_MediaPlayerSnd[] = null; // 音乐列表
	protected HashMap<String,MediaPlayer> m_MapSndPlayer = new HashMap<String,MediaPlayer>();
	
	protected SoundPool m_SoundPool = null;
	protected HashMap<String,Integer> m_MapSfxPool = new HashMap<String,Integer>();
	/**
	 * Recent effect stream IDs, newest first, capped at m_nMaxStreams by playSfx; only these
	 * streams follow volume changes.
	 */
	protected LinkedList<Integer> m_ListStreamID = new LinkedList<Integer>();
	/**
	 * Used both as the SoundPool stream limit and as the cap on m_ListStreamID.
	 */
	protected int m_nMaxStreams = 20;
	
	protected float m_fSfxVolume = 1.0f; // 音量
	protected float m_fSoundVolume = 1.0f; // 音量
	protected AudioManager m_AudioManager = null;
	protected boolean m_bMute = false;
	
	/**
	 * get returns this player for unknown keys, so playSound and stopSound can call it without a
	 * null check.
	 */
	protected MediaPlayer m_MediaPlayerEmpty = new MediaPlayer(); //返回空对象
	
	// 开关音乐使用
	protected float m_fOldSfxVolume = 0.0f; // 原来的音量
	protected float m_fOldSoundVolume = 0.0f; // 原来的音量
	protected boolean m_bPlaySfxCtrl = true;
	protected boolean m_bPlayMediaPlayer = true;
	
	public static GameAudio GetSingleton(){
		if( m_GameAudio == null ){
			m_GameAudio = new GameAudio();
		}
		return m_GameAudio;
	}
	
	public boolean GetOpenMediaPlayer(){
		return m_bPlayMediaPlayer;
	}

	public boolean GetOpenSoundSfx(){
		return m_bPlaySfxCtrl;
	}
	
	/**
	 * Off stores the music volume and sets it to 0; on restores the stored value, or keeps the
	 * current one if the stored value compares equal to 0. Example: 0.6, off gives old 0.6 and
	 * volume 0, on gives 0.6 again. Repeating the same state does nothing.
	 */
	public void SetOpenMediaPlayer(boolean bOpen){
		if( m_bPlayMediaPlayer != bOpen ){
			m_bPlayMediaPlayer = bOpen;
			if( m_bPlayMediaPlayer == true ){
				if( Tools.CompareFloat(m_fOldSoundVolume,0) ){
					m_fOldSoundVolume = m_fSoundVolume; // 防止都是零的情况
				}
				m_fSoundVolume = m_fOldSoundVolume;
			}
			else{
				m_fOldSoundVolume = m_fSoundVolume;
				m_fSoundVolume = 0.0f;
			}
			setVolume(m_fSoundVolume);
		}
	}

	/**
	 * Same save/zero/restore scheme as SetOpenMediaPlayer, applied to effect streams.
	 */
	public void SetOpenSoundSfx(boolean bOpen){
		if( m_bPlaySfxCtrl != bOpen ){
			m_bPlaySfxCtrl = bOpen;
			if( m_bPlaySfxCtrl == true ){
				if( Tools.CompareFloat(m_fOldSfxVolume,0) ){
					m_fOldSfxVolume = m_fSfxVolume; // 防止都是零的情况
				}
				m_fSfxVolume = m_fOldSfxVolume;
			}
			else{
				m_fOldSfxVolume = m_fSfxVolume;
				m_fSfxVolume = 0.0f;
			}
			setSfxVolume(m_fSfxVolume);
		}
	}
		
	/**
	 * Adds and clamps, so 0.9 + 0.3 becomes 1.0; m_SoundPool must already exist for the update
	 * loop.
	 */
	public void adjustSfxVolume(float fvalue) {
		m_fSfxVolume += fvalue;
		if( m_fSfxVolume > 1.0f){
			m_fSfxVolume = 1.0f;
		}
		if( m_fSfxVolume < 0.0f ){
			m_fSfxVolume = 0.0f;
		}

		// 更新
		for( int streamID : m_ListStreamID ){
			m_SoundPool.setVolume(streamID, m_fSfxVolume, m_fSfxVolume);
		}
	}
	
	/**
	 * Applied to every loaded player, whether playing or not.
	 */
	public void adjustVolume(float fvalue) {
		m_fSoundVolume += fvalue;
		if( m_fSoundVolume > 1.0f){
			m_fSoundVolume = 1.0f;
		}
		if( m_fSoundVolume < 0.0f ){
			m_fSoundVolume = 0.0f;
		}
		
		// 更新
		for(Map.Entry<String,MediaPlayer> iterator : m_MapSndPlayer.entrySet() ){
			iterator.getValue().setVolume(m_fSoundVolume, m_fSoundVolume);
		}
	}

	/**
	 * Empty key gives null; an unknown key logs and gives the shared empty player.
	 */
	public MediaPlayer get(String sKey){
		if( sKey.equals("") ){
			return null;
		}
		else if( false == m_MapSndPlayer.containsKey(sKey) ){
			Log.d("debug", "Error! no sound : "+sKey );
			return m_MediaPlayerEmpty;
		}
		return m_MapSndPlayer.get(sKey);
	}

	public float getSfxVolume() {
		return m_fSfxVolume;
	}

	public SoundPool getSoundPool() {
		return m_SoundPool;
	}
	
	public float getVolume() {
		return m_fSoundVolume;
	}
	
	public void InitAllAudio(String sPathName) {
		// Normalizes the folder so "/audio" becomes "audio/"; an empty path reads "sound" and
		// "sfx" from the asset root.
		if( !sPathName.equals("") ){
			// "/sssssss/" -> "sssssss/"
			while( sPathName.length() > 0 && sPathName.charAt(0) == '/'){
				sPathName = sPathName.substring(1);
			}
			// "sssssss" -> "sssssss/"
			if( sPathName.length() >= 1 && sPathName.charAt(sPathName.length()-1)!= '/' ){
				sPathName += '/';
			}
		}

		// 音乐管理
		AssetManager assetManager = Kernel.GetActivity().getAssets();
		String soundPath[];
		try {
			soundPath = assetManager.list(sPathName+"sound");
		} catch (IOException e) {
			e.printStackTrace();
			// A listing failure leaves the array null, so no music is loaded.
			soundPath = null;
		}
		
		// 加载所有音乐
		int total = 0;
		if( soundPath != null && soundPath.length > 0 ){
			total = soundPath.length;
			m_MediaPlayerSnd  = new MediaPlayer[total];
			for( int i = 0; i < total; ++i ){
				String path = sPathName+"sound/"+soundPath[i];
				Log.d("debug", "Loading Sound : " + path);
				try {
					// The player exists before the asset is opened, so a failed load still stores
					// an unprepared player under its key.
					m_MediaPlayerSnd[i] = new MediaPlayer();
					AssetFileDescriptor assetFileDescriptor = assetManager.openFd(path);
					try {
						m_MediaPlayerSnd[i].setDataSource(assetFileDescriptor.getFileDescriptor(),
								assetFileDescriptor.getStartOffset(),
								assetFileDescriptor.getLength());
					} finally {
						// finally closes the descriptor even if setDataSource throws.
						assetFileDescriptor.close();
					}
					
					m_MediaPlayerSnd[i].prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// 去掉扩展名作为键
				int last_dot = soundPath[i].lastIndexOf('.');
				if( last_dot > 0 ){
					soundPath[i] = soundPath[i].substring(0,last_dot);
				}
				m_MapSndPlayer.put(soundPath[i], m_MediaPlayerSnd[i]);
			}
		}
		
		///////////////////////////////////////////
		// 特效管理
		m_SoundPool = new SoundPool(m_nMaxStreams,AudioManager.STREAM_MUSIC,0);
		
		// 加载所有音效
		String[] sfxPath;
		try {
			sfxPath = assetManager.list(sPathName+"sfx");
		} catch (IOException e) {
			e.printStackTrace();
			sfxPath = null;
		}

		total = sfxPath != null ? sfxPath.length : 0;
		for( int i = 0; i < total; ++i ){
			String path = sPathName+"sfx/"+sfxPath[i];
			Log.d("debug", "Loading Sfx : " + path);
			try {
				AssetFileDescriptor assetFileDescriptor = Kernel.GetActivity().getAssets().openFd(path);
				// The returned sample ID is what playSfx passes to play.
				int nsfxID = m_SoundPool.load(assetFileDescriptor, 1);
				assetFileDescriptor.close();
				
				// 去掉扩展名作为键
				int last_dot = sfxPath[i].lastIndexOf('.');
				if( last_dot > 0 ){
					sfxPath[i] = sfxPath[i].substring(0,last_dot);
				}
				m_MapSfxPool.put(sfxPath[i], nsfxID);
				
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
		
		// Init resets both volumes to full but leaves the on/off flags and saved volumes
		// unchanged.
		m_fSfxVolume = 1.0f;
		m_fSoundVolume = 1.0f;
		m_AudioManager = (AudioManager)Kernel.GetActivity().getSystemService(Activity.AUDIO_SERVICE);
	}

	/**
	 * Pausing keeps the position, unlike stopSound, which rewinds.
	 */
	public void pauseSound(String sKey){
		if( sKey.equals("") ){
			return;
		}
		MediaPlayer mediaPlayer = get(sKey);
		if( mediaPlayer != null ){
			if( mediaPlayer.isPlaying() ){
				mediaPlayer.pause();
			}
		}
	}
	
	/*播放音效*/
	public void playSfx(String sKey){
		playSfx(sKey,m_fSfxVolume);
	}
	
	/*播放音效*/
	public void playSfx(String sKey,float fVolume){
		playSfx(sKey,fVolume,1);
	}

	/*播放音效*/
	public void playSfx(String sKey,float fVolume,float fRate){
		if( GetOpenSoundSfx() == true ){
			if( sKey.equals("") ){
				return;
			}
			
			if( false == m_MapSfxPool.containsKey(sKey)){
				Log.d("debug", "Error! no sfx : "+sKey );
				return;
			}
			
			Integer mid = m_MapSfxPool.get(sKey);
			if( mid != null ){
					int nStreamID = m_SoundPool.play(mid.intValue(), fVolume,fVolume, 1, 0, fRate);
					if( nStreamID > 0 ){
						m_ListStreamID.addFirst(nStreamID);
						if( m_ListStreamID.size() > m_nMaxStreams ){
							m_ListStreamID.removeLast();
						}
					}
					else{
						Log.d("debug", "Error! sfx play failed : "+sKey );
					}
			}
			else{
				Log.d("debug", "Error! no sfx : "+sKey );
			}
		}
	}

	/**
	 * The one-argument form loops by default.
	 */
	public void playSound(String sKey){
		if( sKey.equals("") ){
			return;
		}
		playSound(sKey,true,m_fSoundVolume);
	}

	public void playSound(String sKey,boolean bLoop){
		if( sKey.equals("") ){
			return;
		}
		playSound(sKey,bLoop,m_fSoundVolume);
	}
	
	public void playSound(String sKey,boolean bLoop,float fVolume){
		if( sKey.equals("") ){
			return;
		}
		
		if( GetOpenMediaPlayer() == false ){
			// With music off, the sound still starts at zero volume, so later setVolume calls can
			// make it audible.
			fVolume = 0.0f;
		}
		
		MediaPlayer mediaPlayer = get(sKey);
		// A player that is already playing is left untouched; a second call changes neither its
		// loop flag nor its volume.
		if( mediaPlayer.isPlaying() == false ){
			mediaPlayer.setVolume(fVolume, fVolume);
			mediaPlayer.start();
			mediaPlayer.setLooping(bLoop);
		}
	}
	
	/**
	 * After this, InitAllAudio must run again before anything can play.
	 */
	public void release() {
		for( int i = 0; m_MediaPlayerSnd != null && i < m_MediaPlayerSnd.length; ++i  ){
			if( m_MediaPlayerSnd[i] != null ){
				m_MediaPlayerSnd[i].release();
				m_MediaPlayerSnd[i] = null;
			}
		}
		m_MapSndPlayer.clear();
		
		if( m_SoundPool != null ){
			m_SoundPool.release();
			m_SoundPool = null;
		}
		m_MapSfxPool.clear();
		m_ListStreamID.clear();
	}
	
	public void setSfxVolume(float fvalue) {
		m_fSfxVolume = fvalue;
		if( m_fSfxVolume > 1.0f){
			m_fSfxVolume = 1.0f;
		}
		if( m_fSfxVolume < 0.0f ){
			m_fSfxVolume = 0.0f;
		}

		// 更新
		for( int streamID : m_ListStreamID ){
			m_SoundPool.setVolume(streamID, m_fSfxVolume, m_fSfxVolume);
		}
	}
	
	public void setVolume(float fvalue) {
		m_fSoundVolume = fvalue;
		if( m_fSoundVolume > 1.0f){
			m_fSoundVolume = 1.0f;
		}
		if( m_fSoundVolume < 0.0f ){
			m_fSoundVolume = 0.0f;
		}
		
		// 更新
		for(Map.Entry<String,MediaPlayer> iterator : m_MapSndPlayer.entrySet() ){
			iterator.getValue().setVolume(m_fSoundVolume, m_fSoundVolume);
		}
	}
	
	public void stopSound(String sKey){
		if( sKey.equals("") ){
			return;
		}
		MediaPlayer mediaPlayer = get(sKey);
		
		// 停止并回到开头
		if( mediaPlayer.isPlaying() ){
			mediaPlayer.pause();
			mediaPlayer.seekTo(0);
		}
	}
}
