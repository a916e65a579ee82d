/*
 * Gson-mapped reply carrying a success code, a message and a list of application records under the
 * JSON key "List". Each ListItem holds one record's fields as strings, including ids, timestamps
 * and per-service integration settings. The class has no setters, so its values come only from
 * deserialization.
 */
package com.alnomex.shakebuglibrary.shakeBugModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShakeBugMatchKeyResponse {

	/**
	 * The JSON key is the capitalized "List"; Gson matches keys by exact case, so a lowercase
	 * "list" in the reply would leave this null.
	 */
	@SerializedName("List")
	private List<ListItem> list;

	@SerializedName("msg")
	private String msg;

	/**
	 * Stays 0 when the reply has no success key, since Gson leaves unset primitives at their
	 * default.
	 */
	@SerializedName("success")
	private int success;

	/**
	 * Returns the field itself, not a copy, so it is null when the key was absent and callers
	 * share the same list object.
	 */
	public List<ListItem> getList(){
		return list;
	}

	public String getMsg(){
		return msg;
	}

	public int getSuccess(){
		return success;
	}

	/**
	 * Static nested so Gson can build it without an outer instance. Every field is a String, even
	 * ids and timestamps, so numeric values arrive as text and any missing key leaves its field
	 * null.
	 */
	public static class ListItem{

		@SerializedName("appkey")
		private String appkey;

		@SerializedName("applicationname")
		private String applicationname;

		@SerializedName("applicationsid")
		private String applicationsid;

		@SerializedName("archive")
		private String archive;

		/**
		 * Integration settings are grouped by service prefix in the JSON keys (asana, teamwork,
		 * trello, wrike); each group has its own integration field plus ids, and the sets differ:
		 * trello has board and list ids but no project id, and wrike has a project id but no list
		 * id.
		 */
		@SerializedName("asana_integration")
		private String asanaIntegration;

		@SerializedName("asana_list_id")
		private String asanaListId;

		@SerializedName("asana_project_id")
		private String asanaProjectId;

		@SerializedName("bundleid")
		private String bundleid;

		@SerializedName("created")
		private String created;

		@SerializedName("createdby")
		private String createdby;

		@SerializedName("email_crashed")
		private String emailCrashed;

		@SerializedName("mail")
		private String mail;

		@SerializedName("platform")
		private String platform;

		@SerializedName("shakebug_type")
		private String shakebugType;

		@SerializedName("status")
		private String status;

		@SerializedName("teamwork_integration")
		private String teamworkIntegration;

		@SerializedName("teamwork_list_id")
		private String teamworkListId;

		@SerializedName("teamwork_project_id")
		private String teamworkProjectId;

		@SerializedName("trello_board_id")
		private String trelloBoardId;

		@SerializedName("trello_integration")
		private String trelloIntegration;

		@SerializedName("trello_list_id")
		private String trelloListId;

		@SerializedName("updated")
		private String updated;

		@SerializedName("updatedby")
		private String updatedby;

		@SerializedName("userid")
		private String userid;

		@SerializedName("wrike_integration")
		private String wrikeIntegration;

		@SerializedName("wrike_project_id")
		private String wrikeProjectId;

		public String getAppkey(){
			return appkey;
		}

		public String getApplicationname(){
			return applicationname;
		}

		public String getApplicationsid(){
			return applicationsid;
		}

		public String getArchive(){
			return archive;
		}

		public String getAsanaIntegration(){
			return asanaIntegration;
		}

		public String getAsanaListId(){
			return asanaListId;
		}

		public String getAsanaProjectId(){
			return asanaProjectId;
		}

		public String getBundleid(){
			return bundleid;
		}

		public String getCreated(){
			return created;
		}

		public String getCreatedby(){
			return createdby;
		}

		public String getEmailCrashed(){
			return emailCrashed;
		}

		public String getMail(){
			return mail;
		}

		public String getPlatform(){
			return platform;
		}

		public String getShakebugType(){
			return shakebugType;
		}

		public String getStatus(){
			return status;
		}

		public String getTeamworkIntegration(){
			return teamworkIntegration;
		}

		public String getTeamworkListId(){
			return teamworkListId;
		}

		public String getTeamworkProjectId(){
			return teamworkProjectId;
		}

		public String getTrelloBoardId(){
			return trelloBoardId;
		}

		public String getTrelloIntegration(){
			return trelloIntegration;
		}

		public String getTrelloListId(){
			return trelloListId;
		}

		public String getUpdated(){
			return updated;
		}

		public String getUpdatedby(){
			return updatedby;
		}

		public String getUserid(){
			return userid;
		}

		public String getWrikeIntegration(){
			return wrikeIntegration;
		}

		public String getWrikeProjectId(){
			return wrikeProjectId;
		}
	}
}
