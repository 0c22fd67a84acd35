/*
 * Holds one static instance of each framework manager and exposes them through static getters and
 * thin wrappers, so callers reach images, scenes, windows, timers, audio, XML, spx models, stored
 * objects and text without holding references. Most wrappers only forward their arguments; a few
 * add checks, such as ignoring a null Image or an empty name when deleting image sets. The
 * activity reference starts null and is filled by SetActivity, which must come before anything
 * that opens assets through GetActivity. Touch, screen and debug values are read from static
 * methods of OGMainActivity on each call.
 */
package com.og.Kernel;

import android.graphics.PointF;

import com.og.DataTool.Tools;
import com.og.DataTool.TouchInfo;
import com.og.Store.SimpleStore;
import com.og.XmlParse.XmlParser;
import com.og.XmlParse.XmlParserMgr;
import com.og.spx.SpriteX;

import javax.microedition.khronos.opengles.GL10;

/**
 * 内核框架类
 * 集中管理框架中各个子模块，并以静态方式对外提供各控制接口
 */
public class Kernel {
    // 内核收集子模块对象
    protected static OGFrameMgr frameMgr = new OGFrameMgr();            //帧动画管理对象
    protected static OGImageMgr imgMgr = new OGImageMgr();              //图片管理对象
    protected static OGTimerMgr timerMgr = new OGTimerMgr();            //定时器管理对象
    protected static OGWindowMgr winMgr = new OGWindowMgr();            //窗口管理对象
    /**
     * Static fields initialize in textual order, so winMgr already exists here. The scene manager
     * is registered as a window and fetched back by the index AddWindow returns, so the same
     * object is both a window in winMgr and the scene store used by every scene wrapper.
     */
    protected static OGSceneMgr sceneMgr = (OGSceneMgr) winMgr.getWindow(winMgr.AddWindow(new OGSceneMgr()));       //场景管理对象
    protected static OGComboActionMgr cactMgr = new OGComboActionMgr(); //组合动画管理对象
    protected static SpxManager spxMgr = new SpxManager();              //spx管理对象
    protected static XmlParserMgr xmlMgr = new XmlParserMgr();          //xml管理对象
    protected static ObjectMgr objectMgr = new ObjectMgr();             //对象管理器
    /**
     * Taken from the SimpleStore singleton once, when Kernel loads; OpenStore goes through this
     * instance.
     */
    protected static SimpleStore StoreSimpleStore = SimpleStore.GetSingleton();   //简单模型存储器
    protected static OGMainActivity m_MainActivity = null;              //框架主对象（Activity）
    /**
     * Also a singleton, fetched once at class load.
     */
    protected static OGTextMgr textMgr = OGTextMgr.GetSingleton();      //文本处理管理对象

    // 游戏音频管理对象
    public static GameAudio gameAudio = GameAudio.GetSingleton();
    // GL句柄
    public static GL10 GL = null;
    // 消息对象，主要用于Android线程间通信
    static MsgHandler handler = new MsgHandler();
    // 点类型触摸信息
    static PointF _MousePointFInfo = new PointF(0, 0);

    //
    // 对象操作封装
    //

    /**
     * 存储一个对象实例
     * @param obj：需存储的对象实例
     * @param name：名称
     */
    public static void AddObject(Object obj, String name) {
        // Stored under the name; GetObject and RemoveObject use the same key.
        objectMgr.AddObject(obj, name);
    }


    //
    // 场景操作封装
    //

    /**
     * 添加一个场景实例
     * @param id：需添加的场景序列号
     * @param bShow：是否可见
     */
    public static void AddScene(int id, boolean bShow) {
        sceneMgr.AddScene(id, bShow);
    }

    /**
     * Takes an already built Scene instead of an ID.
     */
    public static void AddScene(Scene scene, boolean bShow) {
        sceneMgr.AddScene(scene, bShow);
    }

    /**
     * 获取一个点类实例（一般用于调试）
     */
    public static PointF DebugPointF() {
        return Tools.DebugPointF();
    }


    //
    // 图集操作封装
    //

    /**
     * 删除图集
     * @param img：内含图集的image实例
     */
    public static void DelImage(Image img) {
        // A null image is ignored; otherwise deletion goes through the String overload by the
        // image's name, so both overloads end in DeleteImageset.
        if (img != null)
            DelImage(img.GetName());
    }

    /**
     * 列表删除图集实例
     * @param strName：列表中的名字信息
     */
    public static void DelImage(String strName) {
        // An empty name is ignored; the name selects a whole image set in the image manager.
        if (!strName.equals(""))
            GetImageMgr().DeleteImageset(strName);
    }


    //
    // 框架信息获取封装
    //

    /**
     * 获取框架主Activity实例
     */
    public static OGMainActivity GetActivity() {
        // Null until SetActivity has run; Imageset's XML loader opens assets through this
        // reference.
        return m_MainActivity;
    }

    /**
     * 获取组合动画管理实例
     */
    public static OGComboActionMgr GetComboActionMgr() {
        return cactMgr;
    }

    /**
     * 获取当前场景信息
     */
    public static Scene GetCurrentScene() {
        return sceneMgr.GetCurrentScene();
    }

    /**
     * 获取调试是否开启状态
     */
    public static boolean GetDebug() {
        // The flag lives in a static method of OGMainActivity, so reading it does not need the
        // activity set by SetActivity.
        return OGMainActivity.GetDebug();
    }

    /**
     * 获取XML调试是否开启状态
     */
    public static boolean GetDebugXml() { return xmlMgr.GetDebugXml(); }

    /**
     * 获取帧序列管理对象实例
     */
    public static OGFrameMgr GetFrameMgr() {
        return frameMgr;
    }

    /**
     * 获取游戏音频管理对象实例
     */
    public static GameAudio GetGameAudioMgr() {
        return gameAudio;
    }

    /**
     * 获取图像信息
     * @param strName：列表中的名字信息
     */
    public static Image GetImage(String strName) {
        return GetImageMgr().GetImage(strName);
    }

    /**
     * 获取图片管理对象实例
     */
    public static OGImageMgr GetImageMgr() {
        return imgMgr;
    }

    /**
     * 获取游戏打包版本标号（内测版，商用版）
     */
    public static boolean GetIsBusinessVersions() {
        // Read from OGMainActivity's static state, like the other debug and log flags.
        return OGMainActivity.GetIsBusinessVersions();
    }

    /**
     * 获取日志显示是否开启状态
     */
    public static boolean GetIsShowLog() {
        return OGMainActivity.GetIsShowLog();
    }

    /**
     * 获取上一个场景信息
     */
    public static Scene GetLastScene() {
        return sceneMgr.GetLastScene();
    }

    /**
     * 获取触摸点X坐标
     */
    public static float GetMouseX() {
        // Read from the current TouchInfo on each call, so it gives the latest touch, not a stored
        // copy.
        return OGMainActivity.GetTouchInfo().x;
    }

    /**
     * 获取触摸点坐标信息
     */
    public static PointF GetMouseXY() {
        // The same PointF is reused and overwritten by every call, so a caller that keeps the
        // result sees it change later; copy the values to keep them.
        _MousePointFInfo.set(GetMouseX(), GetMouseY());
        return _MousePointFInfo;
    }

    /**
     * 获取触摸点Y坐标
     */
    public static float GetMouseY() {
        return OGMainActivity.GetTouchInfo().y;
    }

    /**
     * 获取一个存储对象信息
     * @param key：所需索引对象的key值信息
     */
    public static Object GetObject(String key) {
        return objectMgr.GetObject(key);
    }

    /**
     * 获取音频播放器开启状态
     */
    public static boolean GetOpenMediaPlayer() {
        return gameAudio.GetOpenMediaPlayer();
    }

    /**
     * 获取音频SFX开启状态状态
     */
    public static boolean GetOpenSoundSfx() {
        return gameAudio.GetOpenSoundSfx();
    }

    /**
     * 获取场景实例
     * @param strName：名称字符串
     */
    public static Scene GetScene(String strName) {
        return sceneMgr.GetScene(strName);
    }

    /**
     * 获取场景序列实例总数
     */
    public static int GetSceneCount()
    {
        return sceneMgr.GetSceneCount();
    }

    /**
     * 获取场景管理实例
     */
    public static OGSceneMgr GetSceneMgr() {
        return sceneMgr;
    }

    /**
     * 获取屏幕高度像素信息
     */
    public static float GetScreenHeight() {
        // Screen size comes from OGMainActivity's static getters on each call.
        return OGMainActivity.GetScreenHeight();
    }

    /**
     * 获取屏幕宽度像素信息
     */
    public static float GetScreenWidth() {
        return OGMainActivity.GetScreenWidth();
    }

    /**
     * 获取简单存储器实例
     */
    public static SimpleStore GetSimpleStore() { return StoreSimpleStore; }

    /**
     * 获取Spx模型实例
     * @param name：名字字符串
     */
    public static SpriteX GetSpx(String name) {
        return spxMgr.GetSpx(name);
    }

    /**
     * 获取Spx管理对象实例
     */
    public static SpxManager GetSpxMgr() {
        return spxMgr;
    }

    /**
     * 获取系统时间信息
     */
    public static long GetSysTimeMillis() {
        // Wall-clock milliseconds from System.currentTimeMillis.
        return System.currentTimeMillis();
    }

    /**
     * 获取文本管理对象实例
     */
    public static OGTextMgr GetTextMgr() {
        return textMgr;
    }

    /**
     * 获取定时器管理对象实例
     */
    public static OGTimerMgr GetTimerMgr() {
        return timerMgr;
    }

    /**
     * 获取触摸点信息实例
     */
    public static TouchInfo GetTouchInfo() {
        return OGMainActivity.GetTouchInfo();
    }

    /**
     * 获取当前窗口管理实例
     */
    public static OGWindowMgr GetWindowMgr() {
        return winMgr;
    }

    /**
     * 获取XML文件解析实例
     * @param strName：路径名称字符串
     */
    public static XmlParser GetXml(String strName) {
        return xmlMgr.GetXml(strName);
    }


    /**
     * 加载一张图片到内存
     * @param strName：路径字符串
     */
    public static Image LoadImage(String strName) {
        // Goes through the same image manager that Imageset.againLoadTexture uses to rebuild
        // bitmaps.
        return GetImageMgr().LoadImage(strName);
    }

    /**
     * 加载当前路径下所有图片
     * @param strUrl：资源路径(assets/xxx)
     */
    public static void LoadImageForDir(String strUrl) {
        GetImageMgr().LoadImageForDir(strUrl);
    }

    /**
     * 加载一个Spx实例到内存
     * @param strName：路径字符串
     */
    public static void LoadSpx(String strName) {
        spxMgr.LoadSpx(strName);
    }

    /**
     * 加载当前路径下所有spx
     * @param strUrl：资源路径(assets/xxx)
     */
    public static void LoadSpxForDir(String strUrl) {
        spxMgr.LoadSpxForDir(strUrl);
    }

    /**
     * 加载一个xml文件到内存
     * @param strName：文件名称字符串
     */
    public static void LoadXml(String strName) {
        xmlMgr.LoadXml(strName);
    }

    /**
     * 加载当前路径下所有xml
     * @param strUrl：资源路径(assets/xxx)
     */
    public static void LoadXmlForDir(String strUrl) {
        xmlMgr.LoadXmlForDir(strUrl);
    }

    /**
     * 打开一个简单模型存储器实例
     * @param name：文件路径名称字符串
     */
    public static SimpleStore OpenStore(String name) { return StoreSimpleStore.OpenStore(name); }

    /**
     * 重加载一个xml文件
     * @param strName：文件路径名称字符串
     */
    public static void ReLoadXml(String strName) {
        xmlMgr.ReLoadXml(strName);
    }

    /**
     * 移除一个存储的对象
     * @param strName：所需移除对象的key值信息
     */
    public static void RemoveObject(String strName) {
        objectMgr.RemoveObject(strName);
    }

    /**
     * 移除一个spx对象
     * @param name：名为字符串
     */
    public static void RemoveSpx(String name) {
        spxMgr.RemoveSpx(name);
    }

    /**
     * 移除一个XML文件
     * @param strName：文件路径字符串
     */
    public static void RemoveXml(String strName) {
        xmlMgr.RemoveXml(strName);
    }

    /**
     * 获取渲染管理对象实例
     */
    public static OGGLRender Render() {
        // Not held in a field; the renderer's own singleton is fetched on each call.
        return OGGLRender.getSingleton();
    }

    /**
     * 向主Activity发送消息（用于Android主线程）
     */
    public static void SendMessage(String msg) {
        // Posts through the shared MsgHandler; the handling runs on the thread whose Looper its
        // Handler bound to when Kernel's static fields initialized.
        handler.SendMessage(msg);
    }

    public static void SetActivity(OGMainActivity ma)
    {
        // Stores the activity for GetActivity; call it before any asset loading.
        m_MainActivity = ma;
    }

    /**
     * 设置当前场景
     */
    public static void SetCurScene(int id) {
        // Selects the scene by ID; GetCurrentScene then returns it.
        sceneMgr.SetCurScene(id);
    }

    /**
     * 设置调试显示开启状态
     */
    public static void SetDebug(boolean dev) {
        OGMainActivity.SetDebug(dev);
    }

    /**
     * 设置XML调试状态开启状态
     */
    public static void SetDebugXml(boolean dev) {
        xmlMgr.SetDebugXml(dev);
    }

    /**
     * 设置游戏运行版本信息
     * 根据IsBusinessVersions进行后续框架运性处理动作
     */
    public static void SetIsBusinessVersions(boolean dev) {
        OGMainActivity.SetIsBusinessVersions(dev);
    }

    /**
     * 设置上一次场景信息
     */
    public static void SetLastScene(int id) {
        // Recorded by ID; GetLastScene reads it back.
        sceneMgr.SetLastScene(id);
    }

    /**
     * 设置开启音频播放器开启状态
     */
    public static void SetOpenMediaPlayer(boolean open) {
        gameAudio.SetOpenMediaPlayer(open);
    }

    /**
     * 设置开启音频SFX开启状态
     */
    public static void SetOpenSoundSfx(boolean open) {
        gameAudio.SetOpenSoundSfx(open);
    }

    /**
     * 获取一个窗口实例
     * @param index：窗口实例优先索引
     */
    public static OGWindow getWindow(int index) {
        return winMgr.getWindow(index);
    }

    /**
     * 获取一个窗口实例
     * @param name：窗口实例名字信息
     */
    public static OGWindow getWindow(String name) {
        return winMgr.getWindow(name);
    }

    /**
     * 移除一个场景实例
     * @param id：场景实例序列号
     */
    public static void removeScene(int id) {
        sceneMgr.removeScene(id);
    }

    /**
     * 移除一个窗口实例
     * @param index：窗口实例优先索引
     */
    public static void removeWindow(int index) {
        winMgr.removeWindow(index);
    }

    /**
     * 移除一个窗口实例
     * @param name：窗口实例名字信息
     */
    public static void removeWindow(String name) {
        winMgr.removeWindow(name);
    }

    /**
     * Unlike the other members this is not static, so it is called on a Kernel instance; it
     * removes by name, where removeScene(int) removes by ID.
     */
    public void removeScene(String name) {
        sceneMgr.removeScene(name);
    }
}
