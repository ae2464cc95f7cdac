package com.jalrolia.gamepower.api;

import c.a.k;

import e.b0;

import i.z.m;
import i.z.q;
import i.z.s;

import java.util.Map;

/**
 * Every call returns the raw response body as a String. Parsing is left to the caller.
 */
public interface ArticleApi {
    /*
     * 推荐贴子列表
     * */
    @i.z.e_2("apiv2/v2/group/recommend/list")
    k<String> getRecommendList();

    /*
     * 关注贴子列表
     * */
    @i.z.e_2("apiv2/v2/group/attent/list")
    k<String> getAttentList();

    /*
     * 热门贴子列表
     * */
    @i.z.e_2("apiv2/v2/group/hot/list")
    k<String> getHotList();

    /*
     * 新鲜事贴子列表
     * */
    @i.z.e_2("apiv2/v2/group/recent/list")
    k<String> getRecentList();


    /*
     * 贴子回复列表
     * */
    @i.z.e_2("apiv2/v3/group/{id}/comment")
    k<String> getComments(@q("id") int id, @s Map<String, String> params);

    /**
     * 贴子详情
     */
    @i.z.e_2("apiv2/v3/group/article/{id}")
    k<String> getArticle(@q("id") int pid);

    /**
     * 置顶帖子
     */
    @i.z.e_2("apiv2/v2/group/article/top")
    k<String> getTopArticles(@s Map<String, String> params);

    /**
     * 帖子列表
     */
    @i.z.e_2("apiv2/v4/group/article/list")
    k<String> getArticleList(@s Map<String, String> params);

    /**
     * 我的帖子列表
     */
    @i.z.e_2("apiv2/v4/mine/group/article")
    k<String> getMineArticles(@s Map<String, String> params);

    /**
     * 发表帖子
     */
    @m("apiv2/v3/group/article")
    k<String> postArticle(@i.z.a_2 b0 body);

    /**
     * 校验视频
     */
    @m("apiv2/v3/group/check/video")
    k<String> checkVideo(@i.z.a_2 b0 body);

    /**
     * 圈子分类列表
     */
    @i.z.e_2("apiv2/v2/group/tab/list")
    k<String> getTabList();

    /**
     * 圈子列表
     */
    @i.z.e_2("apiv2/v2/group/list")
    k<String> getGroupList(@s Map<String, String> params);

    /**
     * 搜索圈子
     */
    @i.z.e_2("apiv2/v2/search/group")
    k<String> searchGroups(@s Map<String, String> params);

    /**
     * 圈子详情
     */
    @i.z.e_2("apiv2/v2/group/detail/{id}")
    k<String> getGroupDetail(@q("id") int gid);

    /**
     * 关注圈子
     */
    @m("apiv2/v2/group/attent/{id}")
    k<String> attentGroup(@q("id") int id, @i.z.a_2 b0 body);
}
