/*
 * Shows either a Google sign-in prompt or the signed-in account's avatar, name and email. When the
 * view is created, setUpGoogle builds the sign-in client. If an account is already signed in, it
 * fills the profile views and hides the login views. Tapping the sign-in text launches the
 * client's sign-in intent through the activity-result launcher. A RESULT_OK result becomes an
 * account task, and handeInfoUser writes that account into the same views before hideViewLogin
 * switches the layout.
 */
package com.syneno.slideshow.fragment.my_project

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.FragmentMyProjectBinding
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.fragment.MySupportFragment

class MyProjectFragment : MySupportFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: FragmentMyProjectBinding
    var googleSignInClient: GoogleSignInClient? = null
    var onClick: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyProjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpGoogle()
        binding.tvSignIn.setPreventDoubleClick {
            startGoogleDriveSignIn()
        }
    }

    private fun setUpGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        // Stays null when the fragment has no attached activity at this point.
        googleSignInClient = activity?.let { GoogleSignIn.getClient(it, gso) }
        val account: GoogleSignInAccount? = activity?.let { GoogleSignIn.getLastSignedInAccount(it) }
        // A previously signed-in account skips the login prompt without launching any intent.
        if (account != null) {
            activity?.let { Glide.with(it).load(account.photoUrl).into(binding.ivAvatar) }
            binding.tvName.text = account.displayName
            binding.tvEmail.text = account.email
            hideViewLogin()
        }
    }

    fun startGoogleDriveSignIn() {
        val client = googleSignInClient
        val intent = client?.signInIntent
        launcher.launch(intent)
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result reaches here; other result codes leave the views
                // unchanged.
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleSignInResult(task)
            }
        }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which is caught so the login
            // views stay visible.
            handeInfoUser(completedTask.getResult(ApiException::class.java))
        } catch (ignored: ApiException) {
        }
    }

    private fun handeInfoUser(signInAccount: GoogleSignInAccount?) {
        val name = signInAccount?.displayName
        val email = signInAccount?.email
        val photo = signInAccount?.photoUrl
        activity?.let { Glide.with(it).load(photo).into(binding.ivAvatar) }

        binding.tvName.text = name.toString()
        binding.tvEmail.text = email.toString()
        hideViewLogin()
    }

    companion object {
        /**
         * Factory that stores the given callback on the new instance.
         */
        fun newInstance(onClick: () -> Unit) = MyProjectFragment().apply {
            this.onClick = onClick
        }
    }

    /**
     * Switches from the login prompt to the profile views; used both for a cached account and for
     * a fresh sign-in.
     */
    private fun hideViewLogin() {
        binding.ivAvatar.show()
        binding.tvName.show()
        binding.tvEmail.show()

        binding.ivBanner.gone()
        binding.tvTitle.gone()
        binding.tvContent.gone()
        binding.tvSignIn.gone()
    }

    /**
     * Reverse of hideViewLogin, showing the prompt and hiding the profile views.
     */
    private fun showViewLogin() {
        binding.ivAvatar.gone()
        binding.tvName.gone()
        binding.tvEmail.gone()

        binding.ivBanner.show()
        binding.tvTitle.show()
        binding.tvContent.show()
        binding.tvSignIn.show()
    }
}
