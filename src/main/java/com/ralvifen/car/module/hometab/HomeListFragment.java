/*
 * Fragment that shows a paged, pull-to-refresh list under a header view, with native ads mixed in.
 * A refresh or an error retry resets to page 1 and calls requestProductList, and scrolling to the
 * end calls it again for the next page. On success the page is kept in scenicList, one ad is
 * requested per six items through a sequential chain in getAdData, and when the chain ends
 * addAdAndListToAdapter merges ads among the items and setAdapterData hands the rows to MYAdapter.
 * mIsLoading stays set from the request until the adapter update, so load-more cannot start
 * another page meanwhile, and pageCount advances only after a non-empty page lands.
 */
package com.ralvifen.car.module.hometab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ax.mylibrary.core.entity.AxNativeResponse;
import com.ax.mylibrary.core.helper.AdHelperNativePro;
import com.ax.mylibrary.core.listener.AxNativeADEventListener;
import com.ax.mylibrary.core.listener.NativeListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.qq.e.comm.util.AdError;
import com.ralvifen.car.R;
import com.ralvifen.car.api.HomeProductListApi;
import com.ralvifen.car.dto.BaseDTO;
import com.ralvifen.car.dto.TuJiHomeDTO;
import com.ralvifen.car.model.MYData;
import com.ralvifen.car.model.home.TuJiHomeInfo;
import com.ralvifen.car.module.base.BaseFragment;
import com.ralvifen.car.module.homepage.TuJiHomeItemView;
import com.ralvifen.car.module.homepage.TuJiHomeTitleView;
import com.ralvifen.car.network.HttpDelegate;
import com.ralvifen.car.uiwidget.MYPageLoadingView;
import com.ralvifen.car.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description 首页
 */
public class HomeListFragment extends BaseFragment implements MYPageLoadingView.OnErrorRefreshClickListener,
        PullToRefreshBase.OnRefreshListener, View.OnClickListener {

    private MYPageLoadingView mPageLoadingView;
    private PullToRefreshRecyclerView mRecyclerView;
    private MYAdapter mAdapter;
    /**
     * Set from the start of a page request until its rows reach the adapter or the request fails;
     * while set, requestProductList returns at once.
     */
    private boolean mIsLoading;
    /**
     * Set when a page comes back empty or the server answers code 10006; load-more then stops
     * asking.
     */
    private boolean mIsNoMoreData;
    private HomeHeaderView mHeaderView;
    /**
     * Number of the next page to request; it is 1 after a refresh and grows by one only after a
     * non-empty page has been shown.
     */
    private int pageCount;
    /**
     * Items of the most recent page only, read by the ad merge and by setAdapterData to decide
     * whether loading is over.
     */
    private ArrayList<TuJiHomeInfo> scenicList;

    public static HomeListFragment newInstance() {
        return new HomeListFragment();
    }

    @Override
    public void findViews(View root) {
        mPageLoadingView = root.findViewById(R.id.home_page_loading_view);
        mRecyclerView = root.findViewById(R.id.home_recycler_view);
        mPageLoadingView.setContentView(mRecyclerView);
        mPageLoadingView.showLoading();
        // One span, so every item falls in span 0 and HomeListDecoration always gives the items it
        // pads the 12 dp left and 3 dp right margins.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.getRefreshableView().addItemDecoration(new HomeListDecoration(getContext()));
        mRecyclerView.getRefreshableView().setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new MYAdapter(new ArrayList<>());
        mHeaderView = new HomeHeaderView(getContext());
        // The header lives outside the adapter's data list and is refreshed on its own in
        // loadData.
        mAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setListeners() {
        mPageLoadingView.setOnErrorRefreshClickListener(this);
        mRecyclerView.setPtrEnabled(true);
        mRecyclerView.setOnRefreshListener(this);

        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the end has been reached a load-more request is ignored; a refresh clears
                // mIsNoMoreData again.
                if (!mIsNoMoreData) {
                    requestProductList();
                }
            }
        }, mRecyclerView.getRefreshableView());
    }

    @Override
    public void process() {
        loadData();
    }


    @Override
    public int getContentLayout() {
        return R.layout.home_list_fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A refresh starts again from page 1. Clearing mIsLoading lets it go ahead even while an
     * earlier page request is still outstanding; that request's answer is then dropped.
     */
    private void loadData() {
        pageCount = 1;
        mIsLoading = false;
        mIsNoMoreData = false;
        mHeaderView.refreshHeaderData();
        requestProductList();
    }

    private void requestProductList() {
        // 设置正在请求
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        // Remembers which page this request is for so the callbacks can spot answers made stale by
        // a refresh: loadData sets pageCount back to 1, so a late answer for page 3 finds 3 != 1
        // and is ignored.
        final int page = pageCount;
        HomeProductListApi.getHomeList(pageCount, new HttpDelegate<TuJiHomeDTO>() {
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                // Stops both loading indicators and shows the list, but does not touch mIsLoading;
                // that is cleared by setAdapterData or onRequestError.
                mAdapter.loadMoreComplete();
                mRecyclerView.refreshComplete();
                mPageLoadingView.showContent();
            }

            @Override
            public void onRequestSuccess(TuJiHomeDTO tuJiHomeDTO) {
                super.onRequestSuccess(tuJiHomeDTO);
                if (page != pageCount) {
                    return;
                }
                // scenicList holds only the newest page. The adapter is updated later, once the ad
                // requests chained from here are done.
                scenicList = tuJiHomeDTO.data.hotScenic;
                addAdToListData();

            }

            @Override
            public void onRequestError(BaseDTO baseDTO) {
                if (page != pageCount) {
                    return;
                }
                mIsLoading = false;
                // Code 10006 is taken as the end of the data; any other error, and a network
                // failure, which arrives here as null, marks load-more as failed so it can be
                // tried again.
                if (baseDTO != null && baseDTO.code == 10006) {
                    mIsNoMoreData = true;
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNetworkFailure(Exception e) {
                onRequestError(null);
            }
        });
    }

    @Override
    public void onErrorRefreshClick() {
        loadData();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadData();
    }

    /**
     * Items per ad: a page gets one ad request per full six items, and the merge puts ads at every
     * sixth slot.
     */
    private int adInterval = 6;  // 广告每隔多少位展示一条
    private List<AxNativeResponse> mAdDatas;

    private void addAdToListData() {
        // For example 14 items give 14 / 6 = 2 ad requests, while 5 items or an empty or null page
        // give 0, which goes straight to the adapter.
        int size = (scenicList != null && !scenicList.isEmpty()) ? (scenicList.size() / adInterval) : 0;
        getAdData(size);

    }

    private void getAdData(final int size) {
        // Each call asks for one ad and, once it loads or every provider has failed, calls itself
        // with size - 1; reaching 0 ends the chain and starts the merge, so the requests run one
        // after another.
        if (size <= 0) {
            addAdAndListToAdapter();
            return;
        }

        AdHelperNativePro adHelperNative = new AdHelperNativePro(getActivity());
        adHelperNative.getNative(new NativeListener() {
            @Override
            public void onAdStartRequest(final String providerType) {
                LogUtils.d("onAdStartRequest: " + providerType);
            }

            @Override
            public void onAdFailedAll() {

                // A total failure still moves the chain on without adding an ad, so fewer ads than
                // requested may be merged.
                LogUtils.d("原生广告全部请求失败了");
                if (mAdDatas == null) {
                    mAdDatas = new ArrayList<>();
                }
                if ((size - 1) >= 0) {
                    getAdData(size - 1);
                }
            }

            @Override
            public void onAdFailed(final String providerType, final String failedMsg) {
                // A single provider failing does not move the chain; only onAdLoaded or
                // onAdFailedAll do.
                LogUtils.d("原生广告单个提供商请求失败了，" + providerType + ", " + failedMsg);
            }

            @Override
            public void onAdLoaded(final String providerType, final AxNativeResponse response) {
                if (mAdDatas == null) {
                    mAdDatas = new ArrayList<>();
                }
                // mAdDatas is a field shared across pages and is emptied after each merge.
                mAdDatas.add(response);
                if ((size - 1) >= 0) {
                    getAdData(size - 1);
                }
            }
        });
    }

    private void addAdAndListToAdapter() {
        // With no ads loaded, the page goes to the adapter unchanged.
        if (mAdDatas != null && !mAdDatas.isEmpty()) {
            ArrayList<MYData> pageData = new ArrayList<>();
            int adIndex = -1;
            // Slots that are multiples of 6 (but not 0) take ad i / 6 - 1 while there is one. Items
            // shift back by the number of ads already placed. With 12 items and 2 ads: slots 0-5
            // take items 0-5, slot 6 takes ad 0, slots 7-11 take items 6-10, slot 12 takes ad 1,
            // and slot 13 takes item 11.
            for (int i = 0; i < scenicList.size() + mAdDatas.size(); i++) {
                MYData myData = new MYData();
                com.ax.ad.cpc.util.LogUtils.d("广告取模:  i= " + i + " adInterval= " + adInterval + " 取模结果= " + i % adInterval + "  相除= " + i / adInterval);
                // Once the loaded ads run out, later multiples of six hold items, and adIndex
                // stays at the last ad placed so the item shift stays right.
                if (i != 0 && i % adInterval == 0 && mAdDatas.size() > i / adInterval - 1) {
                    adIndex = i / adInterval - 1;
                    myData.mAdData = mAdDatas.get(adIndex);
                    pageData.add(myData);
                } else {
                    // itemIndex is i minus the number of ads placed so far; the check keeps it
                    // inside scenicList, and a slot past the end would get a blank MYData.
                    int itemIndex = i - (adIndex + 1);
                    if (scenicList.size() - 1 + adIndex + 1 >= i) {
                        myData = scenicList.get(itemIndex);
                    }
                    pageData.add(myData);
                }
            }
            // Emptied so the next page's ad chain starts from an empty list.
            mAdDatas.clear();
            setAdapterData(pageData);
        } else {
            setAdapterData(scenicList);
        }
    }

    /**
     * Page 1 replaces everything, which covers refresh; later pages append. An empty page ends
     * loading. Otherwise pageCount moves on, but only after data has reached the adapter, and
     * only then may the next page be asked for.
     */
    private void setAdapterData(ArrayList pageData) {
        mIsLoading = false;
        mAdapter.loadMoreComplete();
        if (pageCount == 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(pageData);
        } else {
            mAdapter.addData(pageData);
        }
        if (scenicList == null || scenicList.isEmpty()) {
            mIsNoMoreData = true;
            mAdapter.loadMoreEnd();
        } else {
            pageCount++;
            mIsNoMoreData = false;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Adapter that picks one of three row kinds per item: ad rows are inflated from a layout,
     * while product and title rows are built in code.
     */
    class MYAdapter extends BaseQuickAdapter<MYData, BaseViewHolder> {

        private int TYPE_PRODUCT = 0;
        private int TYPE_TITLE = 1;
        private int TYPE_AD = 2;

        public MYAdapter(List<MYData> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<MYData>() {
                @Override
                protected int getItemType(MYData data) {
                    // The ad check comes first because any MYData can carry an ad; TuJiHomeInfo
                    // items become product rows and every other MYData, such as TuJiTitle, a title
                    // row.
                    if (data.mAdData != null) {
                        return TYPE_AD;
                    }
                    if (data instanceof TuJiHomeInfo) {
                        return TYPE_PRODUCT;
                    }
                    return TYPE_TITLE;
                }
            });
            // Product and title types are registered with their own type number, 0 or 1, as the
            // layout id; getItemView catches these two numbers and builds the views in code
            // instead of inflating.
            getMultiTypeDelegate().registerItemType(TYPE_PRODUCT, TYPE_PRODUCT);
            getMultiTypeDelegate().registerItemType(TYPE_TITLE, TYPE_TITLE);
            getMultiTypeDelegate().registerItemType(TYPE_AD, R.layout.layout_ad_view);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MYData data) {
            if (baseViewHolder.getItemViewType() == TYPE_AD) {
                AxNativeResponse adItem = (AxNativeResponse) data.mAdData;
                if (adItem == null) {
                    return;
                }
                ViewGroup container = baseViewHolder.getView(R.id.ad_container);//容器
                ImageView img_ad_img = baseViewHolder.getView(R.id.ad_image);
                TextView tv_ad_title = baseViewHolder.getView(R.id.ad_title);
                TextView tv_ad_content = baseViewHolder.getView(R.id.ad_tv_content);
                // 获取到的图片要检查一下是不是空的
                List<String> adImages = adItem.getImageUrl();
                // An empty image list gives "", which skips the load, and a skipped image keeps
                // whatever a recycled holder showed before.
                String adImage = adImages.size() > 0 ? adImages.get(0) : "";
                if (adImage != null && !adImage.equals("")) {
                    Glide.with(HomeListFragment.this.getContext())
                            .load(adImage)
                            .into(img_ad_img);
                }
                String adTitle = adItem.getTitle();
                // Setting an empty string instead of skipping clears text left by an earlier bind
                // of this recycled holder.
                if (adTitle != null && !adTitle.equals("")) {
                    tv_ad_title.setText(adTitle);
                } else {
                    tv_ad_title.setText("");
                }
                String adDesc = adItem.getDesc();
                if (adDesc != null && !adDesc.equals("")) {
                    tv_ad_content.setText(adDesc);
                } else {
                    tv_ad_content.setText("");
                }
                // A listener is attached to the container on every bind, and all of its callbacks
                // are empty.
                adItem.setAxNativeADEventListener(container, new AxNativeADEventListener() {
                    @Override
                    public void onADExposed() {
                    }

                    @Override
                    public void onADStatusChanged() {

                    }

                    @Override
                    public void onADError(AdError adError) {

                    }

                    @Override
                    public void onADClicked() {

                    }
                });
            } else {
                if (baseViewHolder.getItemViewType() == TYPE_PRODUCT) {
                    // The cast holds because getItemView created a TuJiHomeItemView for this type.
                    TuJiHomeItemView holderView = (TuJiHomeItemView) baseViewHolder.itemView;
                    holderView.setData((TuJiHomeInfo) data);
                } else {
                    // Every row that is neither an ad nor a product is cast to TuJiTitle here.
                    TuJiTitle tuJiTitle = (TuJiTitle) data;
                    TuJiHomeTitleView holderView = (TuJiHomeTitleView) baseViewHolder.itemView;
                    holderView.setData(tuJiTitle.title);
                }
            }
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            // MYData 为数据bean类
            if (TYPE_PRODUCT == layoutResId) {
                return new TuJiHomeItemView(parent.getContext());
            } else if (TYPE_TITLE == layoutResId) {
                return new TuJiHomeTitleView(parent.getContext());
            }
            return super.getItemView(layoutResId, parent);
        }
    }

    /**
     * Row data for a section title, shown by TuJiHomeTitleView.
     */
    class TuJiTitle extends MYData {
        public String title;
    }
}
