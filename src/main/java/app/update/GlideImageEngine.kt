/*
 * Loads images for the picture selector library through Glide, implementing its ImageEngine and
 * exposing one lazily created instance. Every method first asks ActivityCompatHelper whether the
 * context can still take a request, and returns without loading when it cannot. Otherwise it
 * builds a Glide request sized for its use.
 */
package app.update

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanreren.ecoa.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * GlideImage Loader
 */
class GlideImageEngine private constructor() : ImageEngine {
    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Album covers decode as bitmaps at 180 by 180, and sizeMultiplier 0.5 halves that to
        // about 90 by 90. Center-crop and 8-pixel rounded corners are then applied, with the
        // loading shape shown until the image arrives.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.loading_shape)
            .into(imageView)
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid cells load at 200 by 200 with center cropping, and show the loading shape
        // placeholder until the image arrives.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.loading_shape)
            .into(imageView)
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param view      图片承载控件
     * @param url       资源url
     */
    override fun loadImage(context: Context?, view: ImageView?, url: String?, width: Int, height: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The caller's width and height set the decode size, with no placeholder or transform.
        Glide.with(context!!)
            .load(url)
            .override(width, height)
            .into(view!!)
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!)
            .load(url)
            .into(imageView!!)
    }

    /**
     * 停止所有任务
     */
    override fun pauseRequests(context: Context?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Pausing and resuming act on all requests Glide tracks for the given context, not just
        // one view.
        Glide.with(context!!).pauseRequests()
    }

    /**
     * 恢复所有任务
     */
    override fun resumeRequests(context: Context?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!).resumeRequests()
    }

    /**
     * The nested Holder object is initialised on first access, so the engine is built once, when
     * instance is first read.
     */
    private object Holder {
        private val INSTANCE = GlideImageEngine()
        val instance: GlideImageEngine
            get() = INSTANCE
    }

    companion object {
        val instance: GlideImageEngine
            get() = Holder.instance
    }
}
