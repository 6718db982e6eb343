/*
 * Holds one process-wide track client and runs callback chains against it. A terminal is looked up
 * by name and added when the lookup finds none. Its TrackParam is then passed to the client with
 * the shared trackListener. trackListener logs each status, updates serviceRunning and
 * gatherRunning, calls startGather when c reports an accepted code, and forwards every status to
 * the lifecycleListener stored at that moment. Every request uses the fixed id 58077. Outcomes
 * reach callers only through the callback objects they pass in.
 */
package com.dravibex.driver.common.map.track;

import android.content.Context;

import com.amap.api.track.TrackParam;
import com.amap.api.track.a.b.f;
import com.amap.api.track.a.b.i;
import com.amap.api.track.a.b.k;
import com.amap.api.track.a.b.l;
import com.amap.api.track.d_2;
import com.zdkj.utils.util.LogUtils;

import org.joda.time.DateTime;

public class TrackManager {

    /**
     * Created on the first getInstance. Later calls ignore their Context, so the first caller's is
     * the one kept.
     */
    private static TrackManager instance;
    /**
     * Set by setOnTrackLifecycleListener, or by startTrack just before it hands trackListener to
     * the client. release clears it, and trackListener forwards to it only when it is non-null.
     */
    private d_2 lifecycleListener;
    /**
     * Written by addTrace and by startTrack's add-terminal path, and read by addTrace's nested
     * callbacks. startTrack's lookup path uses a local of the same name instead.
     */
    private long terminalId;

    public static TrackManager getInstance(Context context) {
        if (instance == null) {
            instance = new TrackManager(context);
        }

        return instance;
    }

    private com.amap.api.track.a_2 trackClient;

    private Context appContext;
    /**
     * These two flags mirror lifecycle statuses. serviceRunning becomes true on c codes 2005, 2006
     * or 2007 and false on e code 2014. gatherRunning becomes true on b codes 2009 or 2010 and
     * false on d 2013 or e 2014.
     */
    private boolean serviceRunning;
    private boolean gatherRunning;

    private TrackManager(Context context) {
        appContext = context;
        initTrackService(context);
    }

    private void initTrackService(Context context) {
        // The client gets the application context rather than the one passed in. The null check
        // stops a repeat call from replacing an existing client.
        if (this.trackClient == null) {
            this.trackClient = new com.amap.api.track.a_2(context.getApplicationContext());
            this.trackClient.a(2, 10);
        }

    }

    public void setOnTrackLifecycleListener(d_2 lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public void setServiceRunning(boolean serviceRunning) {
        this.serviceRunning = serviceRunning;
    }

    public boolean isGatherRunning() {
        return gatherRunning;
    }


    public void setGatherRunning(boolean gatherRunning) {
        this.gatherRunning = gatherRunning;
    }

    private TrackParam createTrackParam(long serviceId, long terminalId) {
        return new TrackParam(serviceId, terminalId);
    }

    /**
     * 开启轨迹追踪
     *
     * @param terminalName  终端名称
     * @param queryCallback 查询终端回调
     * @param addCallback   添加终端回调
     * @param lifecycleListener  定位采集回调监听
     */
    public void startTrack(String terminalName, TrackCallbackAdapter queryCallback, TrackCallbackAdapter addCallback, d_2 lifecycleListener) {
        // Only the lookup is sent here. The remaining steps run in its callback, so startTrack
        // returns before any outcome.
        k queryParam = new k(58077L, terminalName);

        this.trackClient.a(queryParam, new TrackCallbackAdapter() {

            @Override
            public void a(l response) {
                // A reply with e() false goes to queryCallback, and so does one where e() and f()
                // are true but a() is not above zero; an l response there reaches onTrackResult
                // unless overridden. e() true with f() false adds the terminal. Otherwise the
                // found id is used.
                if (response.e()) {
                    if (response.f()) {
                        long terminalId = response.a();
                        if (terminalId > 0) {
                            TrackParam trackParam = createTrackParam(58077L, terminalId);
                            // Assigned before the client call, so statuses from this call go to
                            // this caller's listener rather than an earlier one.
                            TrackManager.this.lifecycleListener = lifecycleListener;
                            trackClient.a(trackParam, trackListener);
                        } else {
                            queryCallback.a(response);
                        }
                    } else {
                        //如果没有查询到终端则进行添加终端操作
                        trackClient.a(new com.amap.api.track.a.b.a_2(terminalName, 58077L), new TrackCallbackAdapter() {
                            @Override
                            public void a(com.amap.api.track.a.b.b_2 addResponse) {
                                // Only an add response with e() true continues. Any other goes to
                                // addCallback and reaches onTrackError unless overridden. Unlike
                                // the lookup branch, this path keeps the id in the terminalId
                                // field.
                                if (addResponse.e()) {
                                    terminalId = addResponse.a();
                                    TrackParam trackParam = createTrackParam(58077L, terminalId);
                                    TrackManager.this.lifecycleListener = lifecycleListener;
                                    trackClient.a(trackParam, trackListener);
                                    return;
                                }

                                //添加终端失败
                                addCallback.a(addResponse);

                            }
                        });
                    }

                } else {
                    queryCallback.a(response);
                }

            }

        });


    }


    /**
     * Same lookup-then-add flow as startTrack, but tied to a trace. A positive trackId is reused.
     * Otherwise queryTrack is sent, and the a() of its reply becomes the trace id, which
     * savedCallback hears before the client call.
     */
    public void addTrace(String sortation, long trackId, TrackCallbackAdapter callback, TrackSavedCallback savedCallback, d_2 lifecycleListener) {

        k request = new k(58077L, sortation);
        this.trackClient.a(request, new TrackCallbackAdapter() {
            @Override
            public void a(l response) {
                if (response.e()) {
                    if (response.f()) {
                        // Stored in the field because the nested callbacks below read terminalId
                        // after this method has returned.
                        terminalId = response.a();
                        if (trackId <= 0) {
                            queryTrack(58077L, terminalId, new TrackCallbackAdapter() {
                                @Override
                                public void a(com.amap.api.track.a.b.d_2 response) {
                                    if (response.e()) {
                                        long traceId = response.a();
                                        // savedCallback gets 58077, the terminal id and the new
                                        // trace id. Passing that trace id back later as trackId
                                        // takes the branch below instead.
                                        savedCallback.onTrackSaved(58077L, terminalId, traceId);
                                        TrackParam trackParam = new TrackParam(58077L, terminalId);
                                        trackParam.a(traceId);
                                        trackClient.a(trackParam, trackListener);

                                    } else {
                                        LogUtils.e("添加轨迹，" + response.c());
                                    }
                                    // callback hears the d_2 reply whether or not e() was true.
                                    // The base adapter's a(d_2) is empty, so only an override sees
                                    // it.
                                    callback.a(response);
                                }
                            });


                        } else {
                            TrackParam trackParam = new TrackParam(58077L, terminalId);
                            trackParam.a(trackId);
                            trackClient.a(trackParam, trackListener);
                        }


                    } else {
                        //如果没有查询到终端则进行添加终端操作
                        addTerminal(58077L, sortation, new TrackCallbackAdapter() {

                            @Override
                            public void a(com.amap.api.track.a.b.b_2 response) {
                                if (response.e()) {
                                    // In this branch trackId is ignored and a new trace is always
                                    // requested.
                                    terminalId = response.a();
                                    queryTrack(58077L, terminalId, new TrackCallbackAdapter() {
                                        @Override
                                        public void a(com.amap.api.track.a.b.d_2 response) {
                                            if (response.e()) {
                                                long traceId = response.a();
                                                savedCallback.onTrackSaved(58077L, terminalId, traceId);
                                                TrackParam trackParam = new TrackParam(58077L, terminalId);
                                                trackParam.a(traceId);
                                                trackClient.a(trackParam, trackListener);

                                            } else {
                                                LogUtils.e("添加轨迹，" + response.c());
                                                // Here callback hears only failures; a successful
                                                // reply ends at the client call.
                                                callback.a(response);
                                            }
                                        }
                                    });
                                } else {
                                    LogUtils.e("添加终端，" + response.c());
                                    callback.a(response);
                                }
                            }
                        });
                    }
                } else {
                    // A lookup with e() false goes straight to callback, reaching onTrackResult
                    // unless overridden.
                    callback.a(response);
                }
            }
        });

    }


    /**
     * 添加终端
     */
    private void addTerminal(long sid, String sortation, TrackCallbackAdapter callback) {
        com.amap.api.track.a.b.a_2 request = new com.amap.api.track.a.b.a_2(sortation, sid);
        trackClient.a(request, callback);
    }

    /**
     * 添加轨迹
     *
     * @param sid        服务唯一标识
     * @param trackIdId  终端Id
     */
    private void queryTrack(long sid, long trackIdId, i callback) {
        com.amap.api.track.a.b.c_2 request = new com.amap.api.track.a.b.c_2(sid, trackIdId);
        trackClient.a(request, callback);
    }

    /**
     * 启动定位采集及上传
     *
     * @param onTrackListener 追踪生命周期回调
     */
    public void startTraceGather(d_2 onTrackListener) {
        // trackListener's c handler passes itself here, so gather statuses come back through the
        // same logging and forwarding.
        if (this.trackClient != null) {
            this.trackClient.startGather(onTrackListener);
        }
    }


    public void release() {
        // The running flags are not touched here. Since lifecycleListener is cleared next, any
        // later stop status still updates the flags but is not forwarded.
        if (this.trackClient != null && trackListener != null) {
            this.trackClient.stopGather(this.trackListener);
        }
        lifecycleListener = null;
    }

    /**
     * 查询轨迹历史
     *
     * @param sortation 终端名称
     * @param starTime  start 查询轨迹的起始时间
     * @param endTime   查询轨迹的终止时间
     */
    public void queryTrackHistory(String sortation, final long starTime, final long endTime, TrackCallbackAdapter callback) {
        // Uses correction 1, recoup 1 and page size 200.
        queryTrackHistoryPaged(sortation, starTime, endTime, 1, 1, 200, callback);
    }

    public void queryTrackHistoryPaged(String sortation, final long starTime, final long endTime, int correction, int recoup, int pageSize, TrackCallbackAdapter callback) {

        // Joda-Time reads starTime and endTime as epoch milliseconds and formats them in the
        // default time zone; this is used only for the log line.
        LogUtils.e("查询猎鹰里程： " + sortation + "，" + new DateTime(starTime).toString(("yyyy-MM-dd HH:mm:ss")) + "," + new DateTime(endTime).toString(("yyyy-MM-dd HH:mm:ss")));

        k request = new k(58077L, sortation);
        this.trackClient.a(request, new TrackCallbackAdapter() {
            @Override
            public void a(l response) {
                if (response.e()) {
                    long terminalId = response.a();
                    // Only e() and a positive id are checked; f() is not consulted. Other outcomes
                    // send the l response to callback, where it reaches onTrackResult unless
                    // overridden.
                    if (terminalId > 0) {
                        f trackParam = new f(58077L, terminalId, starTime, endTime, -1L, correction, recoup, pageSize);
                        trackClient.a(trackParam, callback);
                    } else {
                        callback.a(response);
                    }
                } else {
                    callback.a(response);
                }
            }
        });
    }

    public void queryTrackByTime(long sid, long tid, long starTime, long endTime, TrackCallbackAdapter callback) {
        // Skips the name lookup. The ids and time range go straight into f, with sid second and
        // tid last.
        f req = new f(58077L, sid, starTime, endTime, tid);
        trackClient.a(req, callback);
    }

    /**
     * 轨迹服务生命周期回调，处理后转发给 lifecycleListener
     */
    public d_2 trackListener = new TrackLifecycleAdapter() {
        @Override
        public void a(int errorCode, String errorMsg) {
            LogUtils.e("onBindServiceCallback, status: " + errorCode + ", msg: " + errorMsg);
            if (lifecycleListener != null) {
                lifecycleListener.a(errorCode, errorMsg);
            }
        }

        @Override
        public void c(int errorCode, String errorMsg) {
            // 2005 and 2006 take the outer else, and 2007 takes the inner if. All three mark the
            // service running and start gathering with this listener; any other code is only
            // logged. Forwarding comes last, so the listener sees the updated flag.
            if (errorCode != 2005 && errorCode != 2006) {
                //已经处于启动状态
                if (errorCode == 2007) {
                    LogUtils.e("服务已经启动");
                    setServiceRunning(true);
                    startTraceGather(this);
                } else {
                    LogUtils.e("error onStartTrackCallback, status: " + errorCode + ", msg: " + errorMsg);
                }
            } else {
                LogUtils.e("启动服务成功");
                setServiceRunning(true);
                startTraceGather(this);
            }
            if (lifecycleListener != null) {
                lifecycleListener.c(errorCode, errorMsg);
            }
        }

        @Override
        public void e(int errorCode, String errorMsg) {
            // Only 2014 clears both flags; other codes leave them as they were.
            if (errorCode == 2014) {
                LogUtils.e("停止服务成功");
                setServiceRunning(false);
                setGatherRunning(false);
            } else {
                LogUtils.e("error onStopTrackCallback, status: " + errorCode + ", msg: " + errorMsg);
            }
            if (lifecycleListener != null) {
                lifecycleListener.e(errorCode, errorMsg);
            }
        }

        @Override
        public void b(int errorCode, String errorMsg) {
            // 2010 and 2009 both set gatherRunning; any other code leaves it unchanged.
            if (errorCode == 2010) {
                LogUtils.e("定位采集开启成功");
                setGatherRunning(true);
            } else if (errorCode == 2009) {
                LogUtils.e("定位采集已经开启");
                setGatherRunning(true);
            } else {
                LogUtils.e("error onStartGatherCallback, status: " + errorCode + ", msg: " + errorMsg);
            }

            if (lifecycleListener != null) {
                lifecycleListener.b(errorCode, errorMsg);
            }
        }

        @Override
        public void d(int errorCode, String errorMsg) {
            // Only 2013 clears gatherRunning; any other code is logged and leaves it unchanged.
            if (errorCode == 2013) {
                LogUtils.e("定位采集停止成功");
                setGatherRunning(false);
            } else {
                LogUtils.e("error onStopGatherCallback, status: " + errorCode + ", msg: " + errorMsg);
            }
            if (lifecycleListener != null) {
                lifecycleListener.d(errorCode, errorMsg);
            }
        }
    };


    /**
     * Called by addTrace with the new trace id, before that trace is passed to the client.
     */
    public interface TrackSavedCallback {
        void onTrackSaved(long serviceId, long terminalId, long traceId);
    }

}
