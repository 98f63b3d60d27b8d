/*
 * Fills in the Me tab: user details, the number of local .mp4 files in a folder, and the count of
 * the user's videos on the server, pushing the details and the server count to the view. User
 * details come from UserDetialRepository through an Rx subscription that is replaced on each call
 * and also passed to the base presenter's collectSubscribes. The server count uses a VideoApi
 * built once in the constructor, and its subscription is stored in the base class's subscription
 * field. getLocalClassCount runs synchronously on the calling thread and returns its result
 * instead of calling the view.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.api.VideoApi;
import cn.renrador.app.base.BaseFragmentPresenter;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.module.user.UserDetialRepository;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class TabMePresenter extends BaseFragmentPresenter implements TabMeContract.Presenter {

    private TabMeContract.View iView;

    private UserDetialRepository userDetialRepository;

    private Observable<String> deleteObservable;
    private Observable<List<VideoEntity>> videoListObservable;

    private Subscription updateUserInfoSub;

    /**
     * Built through HttpService.generateWithPublicParams, so requests go out with whatever public
     * parameters that helper attaches.
     */
    private VideoApi api;

    public TabMePresenter(TabMeContract.View iView, UserDetialRepository userDetialRepository){
        this.iView=iView;
        this.userDetialRepository=userDetialRepository;

        api= HttpService.generateWithPublicParams(VideoApi.class);
    }



    @Override
    public void getUserInfo(UserEntity user) {
        // A null user is ignored and the view is not updated.
        if(user != null)
        {
            // Cancels any earlier details request so that a slower, older response cannot
            // overwrite a newer one on the view.
            unsubscribe(updateUserInfoSub);

            updateUserInfoSub=userDetialRepository
                    .getUserDetial(user)
                    .subscribe(new Action1<UserEntity>() {
                        @Override
                        public void call(UserEntity userEntity) {

                            iView.initUserInfo(userEntity);

                        }
                    });

            collectSubscribes(updateUserInfoSub);
        }
    }

    @Override
    public int getLocalClassCount(String path) {

        // Only the top level of the folder is scanned, and the suffix match is case-sensitive. For
        // example, a.mp4, b.MP4 and c.txt give 1.
        File file=new File(path);

        int classCount=0;

        // A missing path, a file or a folder that cannot be listed counts as zero.
        if(file.exists())
        {
            File[] files=file.listFiles();

            for(File f:files != null ? files : new File[0])
            {
                if(f.getName().endsWith(".mp4"))
                {
                    ++classCount;
                }
            }
        }

        return classCount;
    }

    @Override
    public void getServerClassCount(long uid, String userToken, int skip) {


        subscription=api.getMyVideo(uid,userToken,skip)
                .debounce(150, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<VideoEntity>>() {
                    @Override
                    public List<VideoEntity> call(Throwable throwable) {

                        iView.initUserPublish(0);

                        return null;
                    }
                })
                .subscribe(new Action1<List<VideoEntity>>() {
                    @Override
                    public void call(List<VideoEntity> videoEntities) {

                        // A null list is shown as 0. Otherwise the list size is shown, so three
                        // entries display 3.
                        if(videoEntities==null) {
                            iView.initUserPublish(0);
                        }
                        else {
                            iView.initUserPublish(videoEntities.size());
                        }

                    }
                });


    }
}
