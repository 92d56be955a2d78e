/*
 * Shows a three-column grid of categories parsed from JSON text held in this class, and opens a
 * search screen or a detail screen when the user taps. onCreateView builds everything once: it
 * reads the SplashModle, inflates the layout, wires the grid and its adapter in iniUI, and only
 * then fills the adapter's list in intdata. intdata picks a 14-entry or a 15-entry list from
 * SplashActivity.istime and the version string, and picks the English or Chinese names from the
 * device language. On a tap, the grid position indexes a pair of int arrays chosen by that same
 * test, and the pair goes to MeizuHomeDetailActivity as two string extras.
 */
package com.app.jdxsxp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.jdxsxp.R;
import com.app.jdxsxp.activity.MeizuHomeDetailActivity;
import com.app.jdxsxp.activity.SearchMeizuActivity;
import com.app.jdxsxp.activity.SplashActivity;
import com.app.jdxsxp.adapter.MeizuFlAdapter;
import com.app.jdxsxp.modle.MzFenLeiModle;
import com.app.jdxsxp.modle.SplashModle;
import com.app.jdxsxp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An instance keeps its root view, adapter and item list in fields, so repeated onCreateView calls
 * on the same instance reuse one grid instead of rebuilding it. SplashActivity.istime is read
 * straight from the static field each time it is tested and is never cached here.
 */
public class HomeFragment extends Fragment {

    /**
     * Cached root view. The null check in onCreateView uses it so that inflation, listener wiring
     * and the JSON parse happen only on the first call for this instance.
     */
    private View view;
    /**
     * Holds the model parsed by the most recent intdata call. Only its result.aa list is used, and
     * that list is copied into mdata.
     */
    private MzFenLeiModle mzFenLeiModle;
    /**
     * Created in iniUI. It must exist before intdata runs, because intdata calls
     * notifyDataSetChanged on it.
     */
    private MeizuFlAdapter myAdapter;
    /**
     * This is a built-in category list in JSON with 14 entries and Chinese names. The "aa" array
     * order is the order shown in the grid and the order of the id and zid arrays. fenleiJsonEn
     * must list the same ids in the same order with English names.
     */
    String fenleiJson = "{\"status\":1,\"msg\":\"ok\",\"result\":{\"aa\":[{\"id\":9000,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/346342eeff6b410987dea1ad123e8428.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/fec0d090c8534b358b3f3699eb40270e.png\",\"description\":\"\",\"name\":\"风景风光\",\"url\":\"/wallpapers/public/v4.0/index/category/9000\"},{\"id\":9005,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/e19f910d03d347ea8232870c69b5a8fd.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/ad48a09ec8a84463a195b33e3f20fee8.png\",\"description\":\"\",\"name\":\"创意设计\",\"url\":\"/wallpapers/public/v4.0/index/category/9005\"},{\"id\":9013,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/2933cbf885df41bd9abe2da17acd002c.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/d0a28a13c619429d8953de0fbfb57375.png\",\"description\":\"\",\"name\":\"影视明星\",\"url\":\"/wallpapers/public/v4.0/index/category/9013\"},{\"id\":9007,\"iconn\":\"http://c5.res.meizu.com/fileserver/operation/category/img/1/9ea001bc9d1a44aba84092c3a7c33108.png\",\"icon\":\"http://c5.res.meizu.com/fileserver/operation/category/icon/1/f0a228e522734f0085b50b28badf5920.png\",\"description\":\"\",\"name\":\"动感名车\",\"url\":\"/wallpapers/public/v4.0/index/category/9007\"},{\"id\":9014,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/9539454372b04b42a736aaa1d2d90bf9.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9119ec1a6d26408395b08f229ca93ced.png\",\"description\":\"\",\"name\":\"动漫游戏\",\"url\":\"/wallpapers/public/v4.0/index/category/9014\"},{\"id\":9001,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/4eb0363d90824a4cb7f4f4324b603e4a.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/aeb328a7358b4f19b2ca1345d46ce889.png\",\"description\":\"\",\"name\":\"炫彩美图\",\"url\":\"/wallpapers/public/v4.0/index/category/9001\"},{\"id\":9015,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/f2e6ab8099db42ea95f78618119ba9e3.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9a5447851b5247ae955c74f478c44ec9.png\",\"description\":\"\",\"name\":\"美丽文字\",\"url\":\"/wallpapers/public/v4.0/index/category/9015\"},{\"id\":9017,\"iconn\":\"http://c5.res.meizu.com/fileserver/operation/category/img/1/2b5b6e995c964c89ad48c92f4cbbc65d.png\",\"icon\":\"http://c5.res.meizu.com/fileserver/operation/category/icon/1/5b01ce4116204192af55dcecba33682b.png\",\"description\":\"\",\"name\":\"体育运动\",\"url\":\"/wallpapers/public/v4.0/index/category/9017\"},{\"id\":9016,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/bbc57915d53c48a59cce60bcfefea8a9.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/0d0a1177da9840f29dbc640c51f14e17.png\",\"description\":\"\",\"name\":\"军事战争\",\"url\":\"/wallpapers/public/v4.0/index/category/9016\"},{\"id\":9009,\"iconn\":\"http://c6.res.meizu.com/fileserver/operation/category/img/1/651e0cb194b04774937b23b84a4bd41c.png\",\"icon\":\"http://c6.res.meizu.com/fileserver/operation/category/icon/1/297d370fa0cd49c9975ad10248ebbb0d.png\",\"description\":\"\",\"name\":\"萌娃萌宠\",\"url\":\"/wallpapers/public/v4.0/index/category/9009\"},{\"id\":9003,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/a44ad8958bb04be78224ea18c6cc8d68.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/fbfeb7de5ebf4d72933c001ccfece9da.png\",\"description\":\"\",\"name\":\"花卉植物\",\"url\":\"/wallpapers/public/v4.0/index/category/9003\"},{\"id\":9011,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/1ddbf22681ef4e2a82821b6d7e77ae41.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/b8b68eadfafb4e21bdd9ca0fda500099.png\",\"description\":\"\",\"name\":\"美食天下\",\"url\":\"/wallpapers/public/v4.0/index/category/9011\"},{\"id\":9008,\"iconn\":\"http://c6.res.meizu.com/fileserver/operation/category/img/1/aa52a804361b4a0dae22c785a68b64e4.png\",\"icon\":\"http://c6.res.meizu.com/fileserver/operation/category/icon/1/c4bfefec95e647dfac25b690efedcd34.png\",\"description\":\"\",\"name\":\"节庆假日\",\"url\":\"/wallpapers/public/v4.0/index/category/9008\"},{\"id\":9040,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/d1031582ab754ee984da159c3b8f68bc.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9c474447867e4b3884a92e0307049d46.png\",\"description\":\"\",\"name\":\"社区美图\",\"url\":\"/wallpapers/public/v4.0/index/category/9040\"}],\"flag\":1}}";

    /**
     * Only the name values differ from fenleiJson. The ids, icon fields and url paths match entry
     * for entry, so a tap at a given position uses the same id and zid values in either language.
     */
    String fenleiJsonEn = "{\"status\":1,\"msg\":\"ok\",\"result\":{\"aa\":[{\"id\":9000,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/346342eeff6b410987dea1ad123e8428.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/fec0d090c8534b358b3f3699eb40270e.png\",\"description\":\"\",\"name\":\"Scenery\",\"url\":\"/wallpapers/public/v4.0/index/category/9000\"},{\"id\":9005,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/e19f910d03d347ea8232870c69b5a8fd.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/ad48a09ec8a84463a195b33e3f20fee8.png\",\"description\":\"\",\"name\":\"Creative design\",\"url\":\"/wallpapers/public/v4.0/index/category/9005\"},{\"id\":9013,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/2933cbf885df41bd9abe2da17acd002c.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/d0a28a13c619429d8953de0fbfb57375.png\",\"description\":\"\",\"name\":\"Stars\",\"url\":\"/wallpapers/public/v4.0/index/category/9013\"},{\"id\":9007,\"iconn\":\"http://c5.res.meizu.com/fileserver/operation/category/img/1/9ea001bc9d1a44aba84092c3a7c33108.png\",\"icon\":\"http://c5.res.meizu.com/fileserver/operation/category/icon/1/f0a228e522734f0085b50b28badf5920.png\",\"description\":\"\",\"name\":\"Cars\",\"url\":\"/wallpapers/public/v4.0/index/category/9007\"},{\"id\":9014,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/9539454372b04b42a736aaa1d2d90bf9.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9119ec1a6d26408395b08f229ca93ced.png\",\"description\":\"\",\"name\":\"Games\",\"url\":\"/wallpapers/public/v4.0/index/category/9014\"},{\"id\":9001,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/4eb0363d90824a4cb7f4f4324b603e4a.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/aeb328a7358b4f19b2ca1345d46ce889.png\",\"description\":\"\",\"name\":\"Colorful beauty\",\"url\":\"/wallpapers/public/v4.0/index/category/9001\"},{\"id\":9015,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/f2e6ab8099db42ea95f78618119ba9e3.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9a5447851b5247ae955c74f478c44ec9.png\",\"description\":\"\",\"name\":\"Beautiful words\",\"url\":\"/wallpapers/public/v4.0/index/category/9015\"},{\"id\":9017,\"iconn\":\"http://c5.res.meizu.com/fileserver/operation/category/img/1/2b5b6e995c964c89ad48c92f4cbbc65d.png\",\"icon\":\"http://c5.res.meizu.com/fileserver/operation/category/icon/1/5b01ce4116204192af55dcecba33682b.png\",\"description\":\"\",\"name\":\"Sports\",\"url\":\"/wallpapers/public/v4.0/index/category/9017\"},{\"id\":9016,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/bbc57915d53c48a59cce60bcfefea8a9.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/0d0a1177da9840f29dbc640c51f14e17.png\",\"description\":\"\",\"name\":\"Military war\",\"url\":\"/wallpapers/public/v4.0/index/category/9016\"},{\"id\":9009,\"iconn\":\"http://c6.res.meizu.com/fileserver/operation/category/img/1/651e0cb194b04774937b23b84a4bd41c.png\",\"icon\":\"http://c6.res.meizu.com/fileserver/operation/category/icon/1/297d370fa0cd49c9975ad10248ebbb0d.png\",\"description\":\"\",\"name\":\"Baby sprout\",\"url\":\"/wallpapers/public/v4.0/index/category/9009\"},{\"id\":9003,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/a44ad8958bb04be78224ea18c6cc8d68.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/fbfeb7de5ebf4d72933c001ccfece9da.png\",\"description\":\"\",\"name\":\"flower plants\",\"url\":\"/wallpapers/public/v4.0/index/category/9003\"},{\"id\":9011,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/1ddbf22681ef4e2a82821b6d7e77ae41.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/b8b68eadfafb4e21bdd9ca0fda500099.png\",\"description\":\"\",\"name\":\"Gourmet\",\"url\":\"/wallpapers/public/v4.0/index/category/9011\"},{\"id\":9008,\"iconn\":\"http://c6.res.meizu.com/fileserver/operation/category/img/1/aa52a804361b4a0dae22c785a68b64e4.png\",\"icon\":\"http://c6.res.meizu.com/fileserver/operation/category/icon/1/c4bfefec95e647dfac25b690efedcd34.png\",\"description\":\"\",\"name\":\"Festivals and holidays\",\"url\":\"/wallpapers/public/v4.0/index/category/9008\"},{\"id\":9040,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/d1031582ab754ee984da159c3b8f68bc.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9c474447867e4b3884a92e0307049d46.png\",\"description\":\"\",\"name\":\"Community beauty\",\"url\":\"/wallpapers/public/v4.0/index/category/9040\"}],\"flag\":1}}";


    /**
     * This is the same as fenleiJson with one more entry, id 9012, inserted as the third item, for
     * 15 in all. fenleiJsonEn1 is its English twin and must keep the same order.
     */
    String fenleiJson1 = "{\"status\":1,\"msg\":\"ok\",\"result\":{\"aa\":[{\"id\":9000,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/346342eeff6b410987dea1ad123e8428.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/fec0d090c8534b358b3f3699eb40270e.png\",\"description\":\"\",\"name\":\"风景风光\",\"url\":\"/wallpapers/public/v4.0/index/category/9000\"},{\"id\":9005,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/e19f910d03d347ea8232870c69b5a8fd.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/ad48a09ec8a84463a195b33e3f20fee8.png\",\"description\":\"\",\"name\":\"创意设计\",\"url\":\"/wallpapers/public/v4.0/index/category/9005\"},{\"id\":9012,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/c81e2bb99b4e40448f7c634622fa8991.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/ad96f000091e4b96b26d6b5c6725b5b7.png\",\"description\":\"\",\"name\":\"魅力女性\",\"url\":\"/wallpapers/public/v4.0/index/category/9012\"},{\"id\":9013,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/2933cbf885df41bd9abe2da17acd002c.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/d0a28a13c619429d8953de0fbfb57375.png\",\"description\":\"\",\"name\":\"影视明星\",\"url\":\"/wallpapers/public/v4.0/index/category/9013\"},{\"id\":9007,\"iconn\":\"http://c5.res.meizu.com/fileserver/operation/category/img/1/9ea001bc9d1a44aba84092c3a7c33108.png\",\"icon\":\"http://c5.res.meizu.com/fileserver/operation/category/icon/1/f0a228e522734f0085b50b28badf5920.png\",\"description\":\"\",\"name\":\"动感名车\",\"url\":\"/wallpapers/public/v4.0/index/category/9007\"},{\"id\":9014,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/9539454372b04b42a736aaa1d2d90bf9.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9119ec1a6d26408395b08f229ca93ced.png\",\"description\":\"\",\"name\":\"动漫游戏\",\"url\":\"/wallpapers/public/v4.0/index/category/9014\"},{\"id\":9001,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/4eb0363d90824a4cb7f4f4324b603e4a.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/aeb328a7358b4f19b2ca1345d46ce889.png\",\"description\":\"\",\"name\":\"炫彩美图\",\"url\":\"/wallpapers/public/v4.0/index/category/9001\"},{\"id\":9015,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/f2e6ab8099db42ea95f78618119ba9e3.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9a5447851b5247ae955c74f478c44ec9.png\",\"description\":\"\",\"name\":\"美丽文字\",\"url\":\"/wallpapers/public/v4.0/index/category/9015\"},{\"id\":9017,\"iconn\":\"http://c5.res.meizu.com/fileserver/operation/category/img/1/2b5b6e995c964c89ad48c92f4cbbc65d.png\",\"icon\":\"http://c5.res.meizu.com/fileserver/operation/category/icon/1/5b01ce4116204192af55dcecba33682b.png\",\"description\":\"\",\"name\":\"体育运动\",\"url\":\"/wallpapers/public/v4.0/index/category/9017\"},{\"id\":9016,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/bbc57915d53c48a59cce60bcfefea8a9.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/0d0a1177da9840f29dbc640c51f14e17.png\",\"description\":\"\",\"name\":\"军事战争\",\"url\":\"/wallpapers/public/v4.0/index/category/9016\"},{\"id\":9009,\"iconn\":\"http://c6.res.meizu.com/fileserver/operation/category/img/1/651e0cb194b04774937b23b84a4bd41c.png\",\"icon\":\"http://c6.res.meizu.com/fileserver/operation/category/icon/1/297d370fa0cd49c9975ad10248ebbb0d.png\",\"description\":\"\",\"name\":\"萌娃萌宠\",\"url\":\"/wallpapers/public/v4.0/index/category/9009\"},{\"id\":9003,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/a44ad8958bb04be78224ea18c6cc8d68.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/fbfeb7de5ebf4d72933c001ccfece9da.png\",\"description\":\"\",\"name\":\"花卉植物\",\"url\":\"/wallpapers/public/v4.0/index/category/9003\"},{\"id\":9011,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/1ddbf22681ef4e2a82821b6d7e77ae41.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/b8b68eadfafb4e21bdd9ca0fda500099.png\",\"description\":\"\",\"name\":\"美食天下\",\"url\":\"/wallpapers/public/v4.0/index/category/9011\"},{\"id\":9008,\"iconn\":\"http://c6.res.meizu.com/fileserver/operation/category/img/1/aa52a804361b4a0dae22c785a68b64e4.png\",\"icon\":\"http://c6.res.meizu.com/fileserver/operation/category/icon/1/c4bfefec95e647dfac25b690efedcd34.png\",\"description\":\"\",\"name\":\"节庆假日\",\"url\":\"/wallpapers/public/v4.0/index/category/9008\"},{\"id\":9040,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/d1031582ab754ee984da159c3b8f68bc.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9c474447867e4b3884a92e0307049d46.png\",\"description\":\"\",\"name\":\"社区美图\",\"url\":\"/wallpapers/public/v4.0/index/category/9040\"}],\"flag\":1}}";
    /**
     * Differs from fenleiJson1 only in the name values, so the same id1 and zid1 arrays serve
     * both.
     */
    String fenleiJsonEn1 = "{\"status\":1,\"msg\":\"ok\",\"result\":{\"aa\":[{\"id\":9000,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/346342eeff6b410987dea1ad123e8428.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/fec0d090c8534b358b3f3699eb40270e.png\",\"description\":\"\",\"name\":\"Scenery\",\"url\":\"/wallpapers/public/v4.0/index/category/9000\"},{\"id\":9005,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/e19f910d03d347ea8232870c69b5a8fd.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/ad48a09ec8a84463a195b33e3f20fee8.png\",\"description\":\"\",\"name\":\"Creative design\",\"url\":\"/wallpapers/public/v4.0/index/category/9005\"},{\"id\":9012,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/c81e2bb99b4e40448f7c634622fa8991.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/ad96f000091e4b96b26d6b5c6725b5b7.png\",\"description\":\"\",\"name\":\"Glamorous women\",\"url\":\"/wallpapers/public/v4.0/index/category/9012\"},{\"id\":9013,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/2933cbf885df41bd9abe2da17acd002c.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/d0a28a13c619429d8953de0fbfb57375.png\",\"description\":\"\",\"name\":\"Stars\",\"url\":\"/wallpapers/public/v4.0/index/category/9013\"},{\"id\":9007,\"iconn\":\"http://c5.res.meizu.com/fileserver/operation/category/img/1/9ea001bc9d1a44aba84092c3a7c33108.png\",\"icon\":\"http://c5.res.meizu.com/fileserver/operation/category/icon/1/f0a228e522734f0085b50b28badf5920.png\",\"description\":\"\",\"name\":\"Cars\",\"url\":\"/wallpapers/public/v4.0/index/category/9007\"},{\"id\":9014,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/9539454372b04b42a736aaa1d2d90bf9.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9119ec1a6d26408395b08f229ca93ced.png\",\"description\":\"\",\"name\":\"Games\",\"url\":\"/wallpapers/public/v4.0/index/category/9014\"},{\"id\":9001,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/4eb0363d90824a4cb7f4f4324b603e4a.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/aeb328a7358b4f19b2ca1345d46ce889.png\",\"description\":\"\",\"name\":\"Colorful beauty\",\"url\":\"/wallpapers/public/v4.0/index/category/9001\"},{\"id\":9015,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/f2e6ab8099db42ea95f78618119ba9e3.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9a5447851b5247ae955c74f478c44ec9.png\",\"description\":\"\",\"name\":\"Beautiful words\",\"url\":\"/wallpapers/public/v4.0/index/category/9015\"},{\"id\":9017,\"iconn\":\"http://c5.res.meizu.com/fileserver/operation/category/img/1/2b5b6e995c964c89ad48c92f4cbbc65d.png\",\"icon\":\"http://c5.res.meizu.com/fileserver/operation/category/icon/1/5b01ce4116204192af55dcecba33682b.png\",\"description\":\"\",\"name\":\"Sports\",\"url\":\"/wallpapers/public/v4.0/index/category/9017\"},{\"id\":9016,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/bbc57915d53c48a59cce60bcfefea8a9.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/0d0a1177da9840f29dbc640c51f14e17.png\",\"description\":\"\",\"name\":\"Military war\",\"url\":\"/wallpapers/public/v4.0/index/category/9016\"},{\"id\":9009,\"iconn\":\"http://c6.res.meizu.com/fileserver/operation/category/img/1/651e0cb194b04774937b23b84a4bd41c.png\",\"icon\":\"http://c6.res.meizu.com/fileserver/operation/category/icon/1/297d370fa0cd49c9975ad10248ebbb0d.png\",\"description\":\"\",\"name\":\"Baby sprout\",\"url\":\"/wallpapers/public/v4.0/index/category/9009\"},{\"id\":9003,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/a44ad8958bb04be78224ea18c6cc8d68.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/fbfeb7de5ebf4d72933c001ccfece9da.png\",\"description\":\"\",\"name\":\"flower plants\",\"url\":\"/wallpapers/public/v4.0/index/category/9003\"},{\"id\":9011,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/1ddbf22681ef4e2a82821b6d7e77ae41.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/b8b68eadfafb4e21bdd9ca0fda500099.png\",\"description\":\"\",\"name\":\"Gourmet\",\"url\":\"/wallpapers/public/v4.0/index/category/9011\"},{\"id\":9008,\"iconn\":\"http://c6.res.meizu.com/fileserver/operation/category/img/1/aa52a804361b4a0dae22c785a68b64e4.png\",\"icon\":\"http://c6.res.meizu.com/fileserver/operation/category/icon/1/c4bfefec95e647dfac25b690efedcd34.png\",\"description\":\"\",\"name\":\"Festivals and holidays\",\"url\":\"/wallpapers/public/v4.0/index/category/9008\"},{\"id\":9040,\"iconn\":\"http://c3.res.meizu.com/fileserver/operation/category/img/1/d1031582ab754ee984da159c3b8f68bc.png\",\"icon\":\"http://c3.res.meizu.com/fileserver/operation/category/icon/1/9c474447867e4b3884a92e0307049d46.png\",\"description\":\"\",\"name\":\"Community beauty\",\"url\":\"/wallpapers/public/v4.0/index/category/9040\"}],\"flag\":1}}";


    /**
     * The list the grid shows. It is handed to the adapter in iniUI while still empty, and intdata
     * then appends the parsed entries. An item's index here is the position the click listener
     * uses into id/zid or id1/zid1.
     */
    List<MzFenLeiModle.ResultBean.AaBean> mdata = new ArrayList<>();

    /**
     * id1 and zid1 run parallel to the 15 entries of fenleiJson1 and fenleiJsonEn1, matched by list
     * position. Index 2 (305, 304) belongs to the extra entry 9012. Reordering, adding or removing
     * an entry in those JSON strings needs the same change here, or taps open the wrong category.
     */
    public int[] id1 = {33, 46, 305, 306, 49, 309, 37, 310, 313, 302, 54, 42, 56, 51, 3145};
    /**
     * The same index k is read from both arrays on a tap: id1[k] is sent as mzzxid and zid1[k] as
     * mzzrid. For example, position 0 sends "33" and "34", and position 2 sends "305" and "304".
     * Both arrays must stay 15 long to cover every tile of the 15-entry list.
     */
    public int[] zid1 = {34, 44, 304, 307, 50, 308, 35, 311, 312, 303, 53, 39, 55, 52, 3146};
    /**
     * id and zid are id1 and zid1 without index 2, so they line up with the 14 entries of fenleiJson
     * and fenleiJsonEn. For example, position 2 is 9013 in that list and maps to 306 and 307, which
     * sit at index 3 in id1 and zid1.
     */
    public int[] id = {33, 46, 306, 49, 309, 37, 310, 313, 302, 54, 42, 56, 51, 3145};
    /**
     * With the 14-entry list, tapping the last tile (position 13) sends mzzxid "3145" and mzzrid
     * "3146". Both arrays must hold at least as many values as the list has entries, or a tap on a
     * later tile would throw ArrayIndexOutOfBoundsException.
     */
    public int[] zid = {34, 44, 307, 50, 308, 35, 311, 312, 303, 53, 39, 55, 52, 3146};
    ViewGroup bannerContainer;
    LayoutInflater inflater;
    private LinearLayout ll_ad_fullscreen;

    /**
     * Fetched in onCreateView before intdata runs. Its getVerson() result is compared with "open1"
     * both when the list is chosen and again on every tap.
     */
    private SplashModle modle;

    /**
     * Builds the view on the first call for this instance and returns the cached view afterwards.
     * Because later calls skip intdata, mdata is never appended to twice, so the tile count and
     * the id arrays stay in step.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // Guards the one-time setup. mdata.addAll in intdata appends rather than replaces, so
        // running it again would duplicate every category. Duplicated tiles would have positions
        // past the end of id/zid.
        if (view == null) {
            // Must be assigned before intdata, which dereferences modle to read the version
            // string.
            modle = SplashModle.getSplashModle();
            // attachToRoot is false because a fragment returns its view and the framework adds it
            // to the container; attaching it here as well would add it twice.
            view = inflater.inflate(R.layout.fragment_home, container, false);
            // This must run before intdata. iniUI creates myAdapter, and intdata ends with
            // myAdapter.notifyDataSetChanged(), which would hit a null field if the order were
            // swapped.
            iniUI();
            intdata();
        }
        return view;
    }

    /**
     * Picks one of four built-in JSON lists by the switch state and device language, parses it,
     * and shows its categories. Either the 14-entry set (fenleiJson, fenleiJsonEn) or the 15-entry
     * set (fenleiJson1, fenleiJsonEn1) is used.
     */
    private void intdata() {
        // The 14-entry lists are used only when istime is false and the version is not "open1". If
        // istime is true, or the version equals "open1", the 15-entry lists that include id 9012
        // are used. For example, istime false with version "open1" takes the else branch and
        // yields 15 tiles.
        if (!SplashActivity.istime && !modle.getVerson().equals("open1")) {//如果开关是false
            // getLanguage() returns only the language code, so every English locale (en_US, en_GB
            // and so on) gets the English names. Every other language, Chinese or not, falls
            // through to the Chinese-named list.
            if (Locale.getDefault().getLanguage().equals("en")) {
                // A new Gson from GsonUtil parses the whole string into MzFenLeiModle. The grid
                // data comes from the nested result.aa array.
                mzFenLeiModle = GsonUtil.buildGson().fromJson(fenleiJsonEn, MzFenLeiModle.class);
            } else {
                mzFenLeiModle = GsonUtil.buildGson().fromJson(fenleiJson, MzFenLeiModle.class);
            }


        } else {
            // The same language test as above, applied to the 15-entry pair, so the English and
            // Chinese variants keep the same length and order.
            if (Locale.getDefault().getLanguage().equals("en")) {
                mzFenLeiModle = GsonUtil.buildGson().fromJson(fenleiJsonEn1, MzFenLeiModle.class);
            } else {
                mzFenLeiModle = GsonUtil.buildGson().fromJson(fenleiJson1, MzFenLeiModle.class);
            }


        }

        // result maps to the "result" object in the JSON. Its "aa" array holds the categories in
        // display order.
        MzFenLeiModle.ResultBean result = mzFenLeiModle.getResult();
        List<MzFenLeiModle.ResultBean.AaBean> aa = result.getAa();
        // Appends rather than replaces. This stays correct only because onCreateView calls intdata
        // once per instance, leaving mdata empty before this line.
        mdata.addAll(aa);
        // The adapter was attached while mdata was empty, so it must be told that the items
        // changed before the new tiles appear.
        myAdapter.notifyDataSetChanged();
    }


    /**
     * Wires two search entry points and the category grid. It reads view, so it must run after
     * inflation in onCreateView.
     */
    private void iniUI() {
        ll_ad_fullscreen = (LinearLayout) view.findViewById(R.id.ll_ad_fullscreen);
        // The toolbar and search_view1 both open SearchMeizuActivity with no extras, so either can
        // be removed without affecting the other.
        view.findViewById(R.id.tool_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchMeizuActivity.class));
            }
        });
        view.findViewById(R.id.search_view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchMeizuActivity.class));
            }
        });


        // The grid is a RecyclerView. The layout manager and adapter are attached here, before
        // intdata puts any items in mdata.
        RecyclerView mGridView = (RecyclerView) view.findViewById(R.id.gride);
        // Three columns that scroll vertically. A staggered layout places each item in whichever
        // column currently ends highest, so the tiles may have different heights.
        mGridView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // getActivity() is non-null here because iniUI runs from onCreateView, while the fragment
        // is attached. The adapter receives mdata while it is still empty.
        myAdapter = new MeizuFlAdapter(getActivity(), mdata);
        mGridView.setAdapter(myAdapter);
        // The callback receives the tapped item's position in mdata. That position is the only
        // link to the id arrays, so the arrays must stay in the same order as the JSON list that
        // filled mdata.
        myAdapter.setOnItemClickLitener(new MeizuFlAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MeizuHomeDetailActivity.class);
                // The same test intdata used to pick the list, evaluated again at tap time. It
                // decides whether the 14-long id/zid or the 15-long id1/zid1 arrays match the
                // tiles on screen.
                if (!SplashActivity.istime && !modle.getVerson().equals("open1")) {
                    // Concatenating with "" turns the int into a String, so the receiving activity
                    // gets both extras as strings. For example, position 2 in the 14-entry list
                    // sends "306" here and "307" as mzzrid.
                    intent.putExtra("mzzxid", id[position] + "");

                    intent.putExtra("mzzrid", zid[position] + "");
                } else {
                    // In the 15-entry list position 2 is the extra entry 9012, so this sends "305"
                    // here and "304" as mzzrid. Positions 3 and later match the 14-entry list
                    // shifted down by one.
                    intent.putExtra("mzzxid", id1[position] + "");

                    intent.putExtra("mzzrid", zid1[position] + "");
                }

                // Launched from the fragment, so the activity opens on top of this fragment's host
                // activity. Nothing is returned to this fragment.
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
