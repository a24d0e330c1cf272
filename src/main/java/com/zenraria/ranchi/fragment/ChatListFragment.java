/*
 * Shows the chat between the signed-in user and one officer, and keeps it current while the screen
 * is open. onCreateView reads the user from UserPreference and the officer from the "officerBean"
 * argument. With an officer present, it loads the whole conversation behind a progress dialog
 * (getChatList), marks it read on the server (setReadChatList), and starts a Timer that calls
 * getUpdateChatList every five seconds. Sending a message posts it and then runs the same refresh,
 * forcing a scroll to the end. chatBeanList is the one list that both loaders refill and the
 * adapter displays. onDestroy stops the timer and puts back the caller's header from "oldtitle".
 */
package com.zenraria.ranchi.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenraria.ranchi.MainActivity;
import com.zenraria.ranchi.R;
import com.zenraria.ranchi.adaptor.ChatListAdaptor;
import com.zenraria.ranchi.requestbean.RequestChatBean;
import com.zenraria.ranchi.requestbean.SendChatBean;
import com.zenraria.ranchi.responsebean.ChatBean;
import com.zenraria.ranchi.responsebean.OfficerBean;
import com.zenraria.ranchi.responsebean.SendChatResponseBean;
import com.zenraria.ranchi.responsebean.StatusResponseBean;
import com.zenraria.ranchi.responsebean.UserBean;
import com.zenraria.ranchi.rest.ApiClient;
import com.zenraria.ranchi.rest.ApiInterface;
import com.zenraria.ranchi.utils.UserPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatListFragment extends Fragment {
    ListView list_view;
    TextView tv_msg;
    /**
     * Created only in getChatList, and only when its reply has a body; until then
     * getUpdateChatList refills chatBeanList but has no adapter to notify, so nothing is redrawn.
     */
    ChatListAdaptor chatListAdaptor;
    EditText messageArea;
    ImageView sendButton;
    /**
     * Null when the arguments carry no "officerBean"; then nothing is loaded or polled, and
     * onResume shows the header "Chat".
     */
    OfficerBean officerBean;
    UserBean userBean;
    /**
     * Both loaders clear and refill this same instance instead of replacing it, so an adapter
     * built over it keeps showing the latest messages after notifyDataSetChanged.
     */
    List<ChatBean>chatBeanList=new ArrayList<>();
    /**
     * Kept in a field so that a later onCreateView and onDestroy can cancel it; each cancel stops
     * every pending run of timerTask.
     */
    Timer timer;
    TimerTask timerTask;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.chat_list_fragment,container,false);
        list_view=(ListView)rootview.findViewById(R.id.list_view);
        tv_msg=(TextView)rootview.findViewById(R.id.tv_msg);
        tv_msg.setVisibility(View.GONE);
        messageArea=(EditText)rootview.findViewById(R.id.messageArea);
        sendButton=(ImageView)rootview.findViewById(R.id.sendButton);
        userBean= UserPreference.getPreference(getActivity());
        // getArguments() must not be null here, or the view cannot be built.
        officerBean=(OfficerBean)getArguments().getSerializable("officerBean");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces or line breaks gives length 0 and is not
                // sent.
                String messageText = messageArea.getText().toString().trim();
                if(messageText.length()>0){
                    sendChat(messageText);
                }
            }
        });
        if(officerBean!=null){
            getChatList();
            setReadChatList();
            // a view made again stops the polling its earlier view started
            if(timer!=null){
                timer.cancel();
            }
            // poll for new messages every 5 seconds after a 2 second delay
            timer=new Timer();
            timerTask=new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's own background thread, so the refresh
                    // is posted to the main thread, where the views and chatBeanList are used.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(officerBean!=null){
                                getUpdateChatList(false);
                            }

                        }
                    });

                }
            };
            // The first poll fires 2000 ms after this call and later ones every 5000 ms, i.e. at
            // about 2 s, 7 s, 12 s and so on.
            timer.schedule(timerTask,2000,5000);
        }

        // consume clicks so they don't reach views underneath
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
       return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header shows the officer's name while the chat is in front, or the word "Chat" with
        // no officer.
        if(officerBean!=null){
            ((MainActivity)getActivity()).setHeader(officerBean.getName());
        }else {
            ((MainActivity)getActivity()).setHeader("Chat");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this cancel the timer would go on posting refreshes after the fragment is gone.
        if(timer!=null){
            timer.cancel();
        }
        ((MainActivity)getActivity()).setHeader(getArguments().getString("oldtitle"));
    }


    /**
     * Posts one message from the stored user to officerBean, then refreshes the list. The sender
     * id is parsed from the stored user id string; a parse failure or any other exception thrown
     * while the call is built is caught and printed, and then no request is sent.
     */
    public void sendChat(String message) {
        try{
            final ProgressDialog progressDialog=new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.progress_message));
            progressDialog.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            SendChatBean bean=new SendChatBean();
            bean.setSenderid(Integer.parseInt(UserPreference.getPreference(getActivity()).getId()));
            bean.setRecieverid(officerBean.getId());
            bean.setMessage(message);
            Call<List<SendChatResponseBean>> call=apiService.sendChat(bean);
            call.enqueue(new Callback<List<SendChatResponseBean>>() {
                @Override
                public void onResponse(Call<List<SendChatResponseBean>> call, Response<List<SendChatResponseBean>> response) {
                    List<SendChatResponseBean>sendChatResponse=response.body();
                    // Retrofit calls onResponse for any HTTP reply, error statuses included. The
                    // input is cleared only when the server took the message (an error status has
                    // no body), and the list is refreshed whenever the server answered at all.
                    if(sendChatResponse!=null){
                        messageArea.setText("");
                    }
                    // true forces the scroll to the last row, so the message just sent is in view
                    // even if the user had scrolled up.
                    getUpdateChatList(true);
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<SendChatResponseBean>> call, Throwable t) {
                    // Once the fragment is detached getActivity() no longer gives a context for
                    // the Toast, so the failure is dropped.
                    if(!isAdded()){
                        return;
                    }
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_LONG).show();
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Full load of the conversation, used once when the view is created. It blocks with a progress
     * dialog and builds a new ChatListAdaptor over chatBeanList and officerBean, which
     * getUpdateChatList depends on.
     */
    public void getChatList() {
        try{
            final ProgressDialog progressDialog=new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.progress_message));
            progressDialog.show();
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            RequestChatBean bean=new RequestChatBean();
            bean.setSenderid(Integer.parseInt(UserPreference.getPreference(getActivity()).getId()));
            bean.setRecieverid(officerBean.getId());
            Call<List<ChatBean>> call=apiService.getChatList(bean);
            call.enqueue(new Callback<List<ChatBean>>() {
                @Override
                public void onResponse(Call<List<ChatBean>> call, Response<List<ChatBean>> response) {
                    // An answer that arrives after the user left the chat is dropped.
                    if(!isAdded()){
                        return;
                    }
                    List<ChatBean> body=response.body();
                    // The list is cleared before the body is checked, so a reply without a body
                    // leaves the chat empty, and tv_msg is shown in its place.
                    chatBeanList.clear();
                    if(body!=null){
                        chatBeanList.addAll(body);
                        chatListAdaptor=new ChatListAdaptor(getActivity(),chatBeanList,officerBean);
                        list_view.setAdapter(chatListAdaptor);
                        // A non-null but empty body still hides tv_msg and shows an empty list.
                        tv_msg.setVisibility(View.GONE);
                    }else {
                        tv_msg.setVisibility(View.VISIBLE);
                    }
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<ChatBean>> call, Throwable t) {
                    if(!isAdded()){
                        return;
                    }
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_LONG).show();
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Quiet refresh with no dialog, used by the timer and after sending. isscrll = true always
     * scrolls to the last row; false scrolls only when the user was already at the bottom.
     */
    public void getUpdateChatList(final boolean isscrll) {
        try{

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            RequestChatBean bean=new RequestChatBean();
            bean.setSenderid(Integer.parseInt(UserPreference.getPreference(getActivity()).getId()));
            bean.setRecieverid(officerBean.getId());
            Call<List<ChatBean>> call=apiService.getChatList(bean);
            call.enqueue(new Callback<List<ChatBean>>() {
                @Override
                public void onResponse(Call<List<ChatBean>> call, Response<List<ChatBean>> response) {
                    List<ChatBean> body=response.body();
                    // A reply without a body (for example an error status) leaves the current
                    // messages as they are instead of blanking them.
                    if(body==null){
                        return;
                    }
                    // Size before the refresh, used below to tell whether the user was looking at
                    // the last message.
                    int chatcount=chatBeanList.size();
                    chatBeanList.clear();
                    chatBeanList.addAll(body);
                    if(chatListAdaptor!=null){
                        chatListAdaptor.notifyDataSetChanged();
                        // keep the list pinned to the bottom if it was already there or when requested
                        int lastScrollPosition=list_view.getLastVisiblePosition();
                        // With 10 messages before the refresh (rows 0 to 9), --chatcount gives 9;
                        // if row 9 was the last one visible, the user was at the bottom and the
                        // list follows the new messages down.
                        if(lastScrollPosition==(--chatcount) || isscrll){
                            // Posted so the selection runs after the list has handled the data
                            // change, and getCount() then includes the new rows.
                            list_view.post(new Runnable() {
                                @Override
                                public void run() {
                                    list_view.setSelection(list_view.getCount()-1);
                                }
                            });
                        }

                    }

                }

                // A failed poll is ignored; the timer simply tries again on its next tick.
                @Override
                public void onFailure(Call<List<ChatBean>> call, Throwable t) {

                }

            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tells the server that this conversation has been read. The reply is not used: both callbacks
     * do nothing, so a failure goes unseen.
     */
    public void setReadChatList() {
        try{

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            RequestChatBean bean=new RequestChatBean();
            bean.setSenderid(Integer.parseInt(UserPreference.getPreference(getActivity()).getId()));
            bean.setRecieverid(officerBean.getId());
            Call<List<StatusResponseBean>> call=apiService.setReadAsChat(bean);
            call.enqueue(new Callback<List<StatusResponseBean>>() {
                @Override
                public void onResponse(Call<List<StatusResponseBean>> call, Response<List<StatusResponseBean>> response) {

                }

                @Override
                public void onFailure(Call<List<StatusResponseBean>> call, Throwable t) {

                }

            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
